/*
 * Shows a list of Special promotions as rows with name, description, price text, a remote image
 * and a live countdown. makeItemView inflates a row, binds a new Holder, tags the view with it and
 * keeps it in holders. bandData fills that holder for a position and replaces its timer. The
 * parsing helpers store the parsed start and end in the addTime and endTime fields, and
 * checkSpecialStatus reads them right afterwards. A tap recomputes the state and either opens
 * HomePageSecondFragment with the special as JSON or shows a dialog.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.Special;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.frg.HomePageSecondFragment;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomePagerAdapter extends PagableAdapter {
    /**
     * Bundle key under which goDetail stores the JSON text of the chosen special.
     */
    public final static String SPECIALID = "SpecialUuid";
    public class Holder {
        /**
         * Index into data of the special this holder last showed. bandData sets it and the click
         * handler reads it.
         */
        int pos;
        @Bind(R.id.imageview) ImageView imageView;
        @Bind(R.id.introduce_text) TextView introduceText;
        @Bind(R.id.price_text) TextView priceText;
        @Bind(R.id.privilege_text) TextView privilegeText;
        @Bind(R.id.surplus_time_text) TextView surplusTimeText;
        // The countdown this row's view shows; cancelled when the view is bound again.
        CountDownTimer timer;

        /**
         * Sets the adapter-wide isBegin and isEnd flags from this row's special first, since each
         * bind writes them for its own row. Running opens the detail page; ended or not yet
         * started shows a dialog.
         */
        @OnClick(R.id.layout) void onItemClick() {
            isBegin = isBegining(data.get(pos).getAddTime());
            isEnd = isBegin && isCloseing(data.get(pos).getEndTime());
            if (isBegin && !isEnd) {
                goDetail(data.get(pos));
            } else if (isBegin && isEnd) {
                creatAlerDlg("活动已经结束了！");
            } else if (!isBegin && !isEnd) {
                creatAlerDlg("活动还没开始，请耐心等待！");
            }
        }
    }

    private View.OnClickListener wholeLisetener = new View.OnClickListener() {
        public void onClick(View v) {
            goDetail(data.get(((Holder) v.getTag()).pos));
        }
    };

    private LayoutInflater inflater;
    private ArrayList<Special> data;
    /**
     * Every holder made by makeItemView, kept so cancelTimers can reach the timers of views that
     * are not currently bound.
     */
    private ArrayList<Holder> holders = new ArrayList<>();


    public HomePagerAdapter(Activity act, ArrayList<Special> data) {
        super(act);
        inflater = LayoutInflater.from(act);
        this.data = data;
    }

    @Override
    protected int getRealCount() {
        return data.size();
    }

    @Override
    protected View makeItemView(int position, ViewGroup parent) {
        View view = inflater.inflate(R.layout.homepager_item, null);
        Holder h = new Holder();
        // The tag is how bandData finds this holder again when the view is passed back in.
        ButterKnife.bind(h, view);
        view.setTag(h);
        holders.add(h);
        return view;
    }

    @Override
    protected void bandData(int position, View convertView) {
        final Holder h = (Holder) convertView.getTag();
        h.pos = position;
        Special special = data.get(position);
        h.introduceText.setText(special.getSpecialName());
        h.privilegeText.setText("优惠活动：" + special.getSpecialDescription());
        h.priceText.setText(special.getActivity());
        ImageLoader.getInstance().displayImage(special.getSpecialPicture(), h.imageView);
        // Cancel before reassigning, or the old timer's onTick keeps writing the previous
        // special's countdown into this same surplusTimeText.
        cancelTimer(h);
        // Also overwrites the adapter-wide isBegin and isEnd with this special's state.
        h.timer = checkSpecialStatus(special.getAddTime(), special.getEndTime(), h.surplusTimeText);
    }

    private void cancelTimer(Holder h) {
        if (h.timer != null) {
            h.timer.cancel();
        }
    }

    /** Stops every row's countdown, for when the list is no longer shown. */
    public void cancelTimers() {
        for (Holder h : holders) {
            cancelTimer(h);
        }
    }
    private void goDetail(Special special) {
        Bundle bundle = new Bundle();
        // The special is sent as a JSON string, so the receiving fragment has to parse it back.
        bundle.putString(SPECIALID, JSON.toJSONString(special));
        ActivitySwitcher.startFragment(act, HomePageSecondFragment.class, bundle);
    }
    private long time = 0;
    private boolean isBegin = true;
    private boolean isEnd = true;
    /**
     * Epoch milliseconds of the last start and end strings parsed by isBegining and isCloseing, or
     * 0 when parsing failed.
     */
    private long addTime = 0;
    private long endTime = 0;

    /**
     * Three states. Not started counts down to addTime in hours, running counts down to endTime in
     * days, and ended shows fixed text. Returns the one-second timer it started, or null when
     * ended. onFinish is empty, so the last text stays when it reaches zero.
     */
    private CountDownTimer checkSpecialStatus(String addDate, String endDate, final TextView view) {
        Date curDate = new Date(System.currentTimeMillis());//全局时间 获取当前时间
        if (isBegining(addDate)) {
            if (isCloseing(endDate)) {//活动已经结束
                isBegin = true;
                isEnd = true;
                view.setText("活动已经结束了！");
            } else {//活动正在进行
                isBegin = true;
                isEnd = false;
                // endTime was set by the isCloseing call just above, so this is the time left
                // until the end.
                time = endTime - curDate.getTime();
                CountDownTimer countDownTimer = new CountDownTimer(time, COUNT_DOWN_INTERVAL) {
                    public void onTick(long millisUntilFinished) {
                        // Example: 90061000 ms is 90061 s, which is 1501 min and 25 h, so it shows
                        // 1 天, 25 % 24 = 1 小时, 1501 % 60 = 1 分 and 90061 % 60 = 1 秒.
                        view.setText(String.format("距离结束时间还剩：%d 天 %d 小时 %d 分 %d 秒",
                                millisUntilFinished / 1000 / 60 / 60 / 24,
                                millisUntilFinished / 1000 / 60 / 60 % 24,
                                millisUntilFinished / 1000 / 60 % 60,
                                millisUntilFinished / 1000 % 60));
                    }
                    public void onFinish() {
                    }
                };
                // start() returns this same timer, which bandData stores in the holder so it can
                // be cancelled later.
                return countDownTimer.start();
            }
        } else {//活动未开始
            isBegin = false;
            isEnd = false;
            // addTime was set by the isBegining call at the top. This text has no day field, so
            // hours can go past 24: 90061000 ms shows 25 小时 1 分 1 秒.
            time = addTime - curDate.getTime();
            CountDownTimer countDownTimer = new CountDownTimer(time, COUNT_DOWN_INTERVAL) {
                @Override
                public void onTick(long millisUntilFinished) {
                    view.setText(String.format("距离开始时间还剩：%d 小时 %d 分 %d 秒",
                            millisUntilFinished / 1000 / 60 / 60,
                            millisUntilFinished / 1000 / 60 % 60,
                            millisUntilFinished / 1000 % 60));
                }

                @Override
                public void onFinish() {
                }
            };
            return countDownTimer.start();
        }
        // Only the ended branch reaches this point, so the holder keeps a null timer and
        // cancelTimer skips it.
        return null;
    }
    public void creatAlerDlg(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setTitle("提示");
        builder.setMessage(str);
        // With cancelable off, neither the back key nor a tap outside closes the dialog; only the
        // 确定 button does.
        builder.setCancelable(false);
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private long String2Date(String strDate) {
        // Expects the full "yyyy-MM-dd HH:mm:ss" form in the device's default time zone. A string
        // that fails to parse gives 0, which isBegining and isCloseing treat as already past.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        long time = 0;
        try {
            date = sdf.parse(strDate);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    private final long COUNT_DOWN_INTERVAL = 1000;

    private boolean isBegining(String strAddTime) {//判断活动是否开始
        long cutTime = System.currentTimeMillis();
        // Storing the parsed start in addTime is a side effect that checkSpecialStatus relies on.
        // A start equal to now counts as begun.
        addTime = String2Date(strAddTime);
        return addTime - cutTime <= 0;
    }

    private boolean isCloseing(String strEndTime) {//判断活动是否结束
        long cutTime = System.currentTimeMillis();
        // Stores endTime in the same way. An end at or before now counts as closed.
        endTime = String2Date(strEndTime);
        return endTime - cutTime <= 0;
    }
}
