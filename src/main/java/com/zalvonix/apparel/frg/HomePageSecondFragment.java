/*
 * Shows one promotion as a header above a paged grid of its goods. The header holds the
 * promotion's picture, its description and a countdown to its start or its end. getTitleName
 * parses the promotion from the "SpecialUuid" JSON argument into special, and initView reads that
 * field, so the title must be resolved before the view is built. initView wires the adapter to
 * this fragment as its MoreLoader, checks the promotion window and loads page 1; nextPage requests
 * later pages, and each success appends to the shared data list. The countdown writes into the
 * header's text views and is cancelled in onDestroyView.
 */
package com.zalvonix.apparel.frg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.adapter.HomePageSecondAdapter;
import com.zalvonix.apparel.adapter.PagableAdapter;
import com.zalvonix.apparel.bean.Goods;
import com.zalvonix.apparel.bean.Special;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.SpecialGoodsLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.SpecialGoodsInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.widget.HeaderGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HomePageSecondFragment extends TitleFragment implements PagableAdapter.MoreLoader {

    @Bind(R.id.header_gridView)
    HeaderGridView headerGridView;


    /**
     * List shared with the adapter. Loads only append to it, so the notifyDataSetChanged after
     * addAll is what makes new goods appear.
     */
    private ArrayList<Goods> data;
    private HomePageSecondAdapter adapter;
    private Special special;

    private LinearLayout timeLayout;
    private TextView tishi, day, hour, minute, second;

    /**
     * pageIndex is the last page that loaded successfully; nextPage asks for the page after it.
     */
    private int pageIndex = 1, pageSize = 20;
    private final long COUNT_DOWN_INTERVAL = 1000;
    /**
     * Length of the current countdown in milliseconds, set in checkSpecialStatus from addTime or
     * endTime minus the current time.
     */
    private long time = 0;
    private CountDownTimer countDownTimer;

    /**
     * 时间状态标识
     */
    //活动是否已开始
    private boolean isBegin = true;
    //活动是否已结束
    private boolean isEnd = true;

    @Override
    public String getTitleName() {
        // When the argument is absent, special keeps whatever value it already had.
        String strSpecial = getArguments().getString("SpecialUuid");
        if (strSpecial != null) {
            special = JSON.parseObject(strSpecial, Special.class);
        }
        return special.getSpecialName();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_homepage_second, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The countdown writes to this view; a new view starts its own from initView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    private void initView() {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.homepager_secondary_header, null);
        ImageView image = (ImageView) header.findViewById(R.id.imageView);
        TextView privilege = (TextView) header.findViewById(R.id.privilege_text);

        //倒计时
        tishi = (TextView) header.findViewById(R.id.tishi);
        hour = (TextView) header.findViewById(R.id.hour_text);
        minute = (TextView) header.findViewById(R.id.minute_text);
        second = (TextView) header.findViewById(R.id.second_text);
        day = (TextView) header.findViewById(R.id.day_text);
        timeLayout = (LinearLayout) header.findViewById(R.id.timeLayout);
        // The header sits above the grid's items and scrolls with them.
        headerGridView.addHeaderView(header);

        data = new ArrayList<>();
        adapter = new HomePageSecondAdapter(getActivity(), data);
        adapter.setMoreLoader(this);
        headerGridView.setAdapter(adapter);
        // Must come after the header lookups above, because the status text and the timer write
        // straight into those views.
        checkSpecialStatus(special.getAddTime(), special.getEndTime());
        ImageLoader.getInstance().displayImage(special.getSpecialPicture(), image);
        privilege.setText("优惠活动：" + special.getSpecialDescription());
        // The first request uses page 1, taken from the field's initial value.
        loadSpecialGoodsList(pageSize, pageIndex, special.getSpecialUuid());
    }

    public void loadSpecialGoodsList(int pageSize, final int pageIndex, final String specialId) {
        new SpecialGoodsLoader().load(pageIndex, pageSize, specialId, new AbsLoader.RespReactor<SpecialGoodsInBody>() {
            @Override
            public void succeed(SpecialGoodsInBody body) {
                // The page is recorded only on success, so after a failed load nextPage asks for
                // the same page number again.
                HomePageSecondFragment.this.pageIndex = pageIndex;
                // When total equals page, the adapter stops asking for more. Otherwise only a
                // first-page response turns paging on, and later pages leave the state as it was.
                if (body.getTotal() == body.getPage()) {
                    adapter.setNoMore();
                } else {
                    if (pageIndex == 1) {
                        adapter.setMore();
                    }
                }
                data.addAll(body.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String reason) {
                // Code "002" opens the re-login prompt. A "网络错误" reason puts the adapter into its
                // load-error state. Any other reason is shown as a toast.
                if (StringUtil.isEqual("002", code)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else if (StringUtil.isEqual("网络错误", reason)) {
                    adapter.setLoadError();
                } else {
                    ToastUtil.show(reason);
                }
            }
        });
    }

    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public void nextPage() {
        // Example: after page 3 succeeds pageIndex is 3, so this requests page 4 for the same
        // promotion id.
        loadSpecialGoodsList(pageSize, pageIndex + 1, special.getSpecialUuid());
    }


    /**
     * 检测优惠活动的状态
     */
    private void checkSpecialStatus(String addDate, String endDate) {
        Date date = new Date(System.currentTimeMillis());
        // isBegining runs first and stores addTime; isCloseing stores endTime. The countdowns
        // below subtract the current time from those fields.
        if (isBegining(addDate)) {
            if (isCloseing(endDate)) {
                // Both started and finished: both flags are true, the time boxes are hidden and
                // only the ended message shows.
                isBegin = true;
                isEnd = true;
                timeLayout.setVisibility(View.GONE);
                tishi.setText("活动已经结束了！");
            } else {
                isBegin = true;
                isEnd = false;
                // Started but not finished: count down to the end time.
                time = endTime - date.getTime();
                countDownTimer = new CountDownTimer(time,
                        COUNT_DOWN_INTERVAL) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        tishi.setText("距离结束时间还剩：");
                        timeLayout.setVisibility(View.VISIBLE);
                        // Splits the remaining milliseconds into whole days plus leftover hours,
                        // minutes and seconds. For example, 90,061,000 ms is 90,061 s, which shows
                        // 1 day, 1 hour, 1 minute and 1 second.
                        day.setText(millisUntilFinished / 1000 / 60 / 60 / 24 + "");
                        hour.setText(millisUntilFinished / 1000 / 60 / 60 % 24 + "");
                        minute.setText(millisUntilFinished / 1000 / 60 % 60 + "");
                        second.setText(millisUntilFinished / 1000 % 60 + "");
                    }

                    @Override
                    public void onFinish() {
                    }
                };
                countDownTimer.start();
            }
        } else {
            // Not started yet: count down to the start time. isCloseing is not called on this
            // path, so endTime keeps its earlier value.
            isBegin = false;
            isEnd = false;
            time = addTime - date.getTime();
            countDownTimer = new CountDownTimer(time,
                    COUNT_DOWN_INTERVAL) {

                @Override
                public void onTick(long millisUntilFinished) {
                    tishi.setText("距离开始时间还剩：");
                    timeLayout.setVisibility(View.VISIBLE);
                    day.setText(millisUntilFinished / 1000 / 60 / 60 / 24 + "");
                    hour.setText(millisUntilFinished / 1000 / 60 / 60 % 24 + "");
                    minute.setText(millisUntilFinished / 1000 / 60 % 60 + "");
                    second.setText(millisUntilFinished / 1000 % 60 + "");
                }

                @Override
                public void onFinish() {
                }
            };
            countDownTimer.start();
        }
    }


    /**
     * Set as side effects of isBegining and isCloseing and read by the countdowns in
     * checkSpecialStatus.
     */
    private long addTime = 0, endTime = 0;

    /**
     * 字符串转时间
     */
    private long String2Date(String date) {
        // A date that fails to parse leaves this at 0, the epoch. Such a date counts as both
        // already begun and already ended.
        long time = 0;
        // Expects year-month-day with 24-hour time to the second, read in the device's default
        // time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = simpleDateFormat.parse(date);
            time = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 判断是不是已经开始了
     */
    private boolean isBegining(String date) {
        long cutTime = System.currentTimeMillis();

        addTime = String2Date(date);
        // A difference of zero or less means the start moment is now or already past.
        return addTime - cutTime <= 0;
    }

    /**
     * 判断是不是已经结束了
     */
    private boolean isCloseing(String date) {
        long cutTime = System.currentTimeMillis();

        endTime = String2Date(date);
        // Same test for the end: the end moment is now or already past.
        return endTime - cutTime <= 0;
    }

    /**
     * 创建提示框
     */
    public void creatConfirmDlg(String desc) {
        // Returns early if the user already refused to log in again, or if a prompt is already
        // marked as showing, so repeated failures raise only one dialog.
        if (HtPrefs.getCancleLogin(getContext()) || HtPrefs.getHintDlgIsShow(getContext())) {
            return;
        }
        // The flag is set before showing, so failures that arrive while the dialog is open stop at
        // the check above.
        HtPrefs.setHintDlgIsShow(getContext(), true);
        new ConfirmDialog().setDesc(desc)
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        ActivitySwitcher.startFragment(getActivity(),
                                LoginFrg.class);
                    }
                })
                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        // Records the refusal, which blocks later prompts through the check above,
                        // then clears the showing flag before dismissing.
                        HtPrefs.setCancleLogin(getContext(), true);
                        HtPrefs.setHintDlgIsShow(getContext(), false);
                        dismissDialog();
                    }
                }).show(getChildFragmentManager(), "hintLoginDlg");
    }
}
