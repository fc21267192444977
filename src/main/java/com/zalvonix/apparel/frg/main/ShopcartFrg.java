/*
 * Shows the user's shopping cart as an expandable list grouped by goods, keeps track of which
 * entries are selected, totals their price and counts down to the earliest entry deadline.
 * loadshopcart fetches the cart into list, counts its entries, selects everything through
 * statuClicked, finds the earliest deadline with getFirstTime, and then either starts the shared
 * CountDownTimerController or marks the cart as timed out. The selection lives in childList
 * (purchase-car uuids) and groupList (goods uuids), which the adapter callbacks and the select-all
 * toggle update, and changeView rebuilds the total and button states from it. Deleting, updating
 * stock and paying each end by calling loadshopcart again, and a server code of "002" leads to a
 * re-login prompt.
 */
package com.zalvonix.apparel.frg.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalvonix.apparel.CountDownTimerController;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.adapter.MyExpandableListAdapter;
import com.zalvonix.apparel.bean.BuyItems;
import com.zalvonix.apparel.bean.ShopCart;
import com.zalvonix.apparel.bean.Wallet;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.dialog.PaymenInformationDlg;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.DeleteShopcartItemLoader;
import com.zalvonix.apparel.loader.MyWalletLoader;
import com.zalvonix.apparel.loader.ShopCartLoader;
import com.zalvonix.apparel.loader.UpdateRepertoryLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.MyWalletInBody;
import com.zalvonix.apparel.model.ShopCartInBody;
import com.zalvonix.apparel.model.UpdateRepertoryInBody;
import com.zalvonix.apparel.model.base.InBody;
import com.zalvonix.apparel.swipeMenu.SwipeMenu;
import com.zalvonix.apparel.swipeMenu.SwipeMenuCreator;
import com.zalvonix.apparel.swipeMenu.SwipeMenuExpandableListView;
import com.zalvonix.apparel.swipeMenu.SwipeMenuItem;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Receives the adapter's selection and quantity callbacks through PitchOnListener, and takes group
 * clicks itself so that groups stay expanded.
 */
public class ShopcartFrg extends CachableFrg implements MyExpandableListAdapter.PitchOnListener, ExpandableListView.OnGroupClickListener {

    @Bind(R.id.expandableListView)
    SwipeMenuExpandableListView listView;
    @Bind(R.id.checkImage)
    ImageView checkImage;
    @Bind(R.id.delete)
    ImageView deleteImage;
    @Bind(R.id.goodsMaxPrice)
    TextView goodsMaxPrice;
    @Bind(R.id.time_text)
    TextView time_text;
    @Bind(R.id.text)
    TextView text;
    @Bind(R.id.text1)
    TextView text1;
    @Bind(R.id.notEmptyShopCart)
    RelativeLayout notEmptyShopCart;
    @Bind(R.id.emptyShopCart)
    RelativeLayout emptyShopCart;
    @Bind(R.id.go_to_pay)
    Button goToPay;

    /**
     * Shares the list instance with this fragment, so every change to list must be followed by
     * notifyDataSetChanged.
     */
    private MyExpandableListAdapter adapter;
    /**
     * Holds the result of the last select-all toggle; statuClicked works it out again from the
     * counts before flipping it.
     */
    private boolean isSelectAll = false;
    /**
     * Total number of child entries across all groups, counted again in loadshopcart and
     * changeView; statuClicked compares it with childList.size() to decide whether everything is
     * selected.
     */
    private int sumItem = 0;
    /**
     * childList holds the purchase-car uuids of the selected entries and is what gets deleted or
     * paid for; groupList holds the goods uuids of the selected groups.
     */
    private ArrayList<String> childList = new ArrayList<>(), groupList = new ArrayList<>();
    private ArrayList<ShopCart> list;
    /**
     * Total of the selected entries from the last changeView, which goToPay passes to the payment
     * dialog.
     */
    private BigDecimal maxPrice;
    private CountDownTimerController controller;

    /**
     * Stays -1 when the cart has no entries, and getFirstTime fills it with the earliest parsed
     * deadline in milliseconds.
     */
    private long firstTime = -1;// 最早的截止时间
    /**
     * Deadline the timer was last started for, so a reload with the same earliest deadline does
     * not restart it.
     */
    private long timerTime = -1;// 记录上次设置计时器时间
    /**
     * Taken on each successful load and used both to compare against firstTime and to work out the
     * countdown length.
     */
    private long currintTime;
    /**
     * True only between onResume and onPause, so the timeout dialog is not shown while the
     * fragment is hidden.
     */
    private boolean isShow = false;
    private boolean wechatPayStatus = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int rootLayout() {
        return R.layout.main_shopcart;
    }

    @Override
    protected void initView() {

        // The controller is a process-wide singleton: it is created on first use and later reused,
        // so a running countdown outlives this view.
        if (CountDownTimerController.getSelf() == null) {
            CountDownTimerController.initCountDownTimerController(getContext());
        }
        controller = CountDownTimerController.getSelf();
        controller.setCointDownTimerShowViewListener(new CountDownTimerController.CointDownTimerShowViewListener() {
            @Override
            public void setCointDownTimerToView(Long time) {
                text.setText("请在");
                // The time is in milliseconds; for example 125000 becomes 125 seconds, shown as
                // "2分 5秒".
                time_text.setText(String.format("%d分 %d秒", (time / 1000) / 60, (time / 1000) % 60));
                text1.setText("内提交订单,时间结束后可能被抢光");
            }

            @Override
            public void setFinishMessageToView() {
                // When the timer ends while the fragment is hidden, nothing is shown here; the
                // next load will find the deadline already past and show the timeout state itself.
                if (isShow) {
                    text.setVisibility(View.GONE);
                    time_text.setVisibility(View.VISIBLE);
                    time_text.setText("超时了！");
                    text1.setText("立即结算，抢回还有货的商品吧");
                    creatTimeOutDlg();
                }
            }
        });
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        list = new ArrayList<>();
        adapter = new MyExpandableListAdapter(getActivity(), list);
        adapter.setListener(this);
        listView.setAdapter(adapter);
        // Expanding every group here and after each refresh keeps all entries visible, because
        // group clicks are consumed and groups can't be opened by hand.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setGroupIndicator(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        listView.setOnGroupClickListener(ShopcartFrg.this);

        // 侧滑删除
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu, int groupPosition, int childPosition) {
                SwipeMenuItem deleteMenuItem = new SwipeMenuItem(
                        getActivity());
                deleteMenuItem.setBackground(new ColorDrawable(getResources()
                        .getColor(R.color.del)));
                deleteMenuItem.setWidth(dp2px(80, getActivity()));
                deleteMenuItem.setTitle("删除");
                deleteMenuItem.setTitleSize(16);
                deleteMenuItem.setTitleColor(Color.WHITE);
                deleteMenuItem.setGroupId(groupPosition);
                deleteMenuItem.setChildId(childPosition);
                menu.setmItems(deleteMenuItem);

            }
        };
        // set creator
        listView.setMenuCreator(creator);

        // listener item click event
        listView.setOnMenuItemClickListener(new SwipeMenuExpandableListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu) {
                // Deletes only the swiped entry, unlike the delete icon, which removes the whole
                // selection.
                del(menu);
            }


        });

        loadshopcart();
    }

    /**
     * 生成删除商品的弹框
     */
    private void del(final SwipeMenu menu) {
        new ConfirmDialog()
                .setDesc("是否确定删除此商品")
                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        // Finds the entry from the positions stored when the menu was created, so
                        // those positions must still index into the current list.
                        ArrayList<String> deletItem = new ArrayList<String>();
                        deletItem.add(list
                                .get(menu.getmItems().getGroupId())
                                .getBuyItems()
                                .get(menu.getmItems().getChildId())
                                .getPurchaseCarUuid());
                        deleteShopcartItem(deletItem);
                    }
                }).show(getChildFragmentManager(), "deleteDlg");
    }

    public int dp2px(int dp, Context context) {
        // Converts using the screen density and truncates; for example 80 dp at density 2.0 gives
        // 160 px.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources()
                        .getDisplayMetrics());
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Returning true consumes the click, so the list never collapses or expands a group by
        // itself.
        return true;
    }

    private void loadshopcart() {
        // Clears the selection before the request, so the statuClicked call after a successful
        // load starts from nothing selected.
        childList.clear();
        new ShopCartLoader()
                .load(new AbsLoader.RespReactor<ShopCartInBody>() {
                    @Override
                    public void succeed(ShopCartInBody body) {
                        Log.i("-------ShopCartInBody-", body.toString());
                        currintTime = System.currentTimeMillis(); //获取当前时间

                        list.clear();
                        if (body.getList().size() != 0) {
                            notEmptyShopCart.setVisibility(View.VISIBLE);
                            emptyShopCart.setVisibility(View.GONE);
                            list.addAll(body.getList());
                            adapter.notifyDataSetChanged();
                            for (int i = 0; i < adapter.getGroupCount(); i++) {
                                listView.expandGroup(i);
                            }
                            // Counts entries across groups; for example two goods with 2 and 3
                            // entries give 5.
                            sumItem = 0;
                            for (int i = 0; i < list.size(); i++) {
                                for (int j = 0; j < list.get(i).getBuyItems().size(); j++) {
                                    sumItem = sumItem + 1;
                                }
                            }

                            // With childList empty and at least one entry, the counts differ, so
                            // statuClicked selects every entry.
                            statuClicked();
                            getFirstTime();

                            // Also true when firstTime is -1 or 0: no deadline was found, or a
                            // date failed to parse, so the cart counts as timed out.
                            if (firstTime <= currintTime) {
                                controller.setStopTimeMark(true);// 作为标记会在支付的时候起作用
                            } else {
                                controller.setStopTimeMark(false);
                                setCountDownTime();
                            }


                            // The mark set just above decides here whether the timeout text and
                            // dialog are shown.
                            if (controller.getStopTimeMark()) {
                                text.setVisibility(View.GONE);
                                time_text.setVisibility(View.VISIBLE);
                                time_text.setText("超时了！");
                                text1.setText("立即结算，抢回还有货的商品吧");
                                creatTimeOutDlg();
                            }
                        } else {
                            // Passing the cleared childList resets the total to zero and hides the
                            // delete icon.
                            changeView(childList);
                            text.setVisibility(View.GONE);
                            time_text.setVisibility(View.GONE);
                            text1.setText("进货车为空，赶快添加商品吧！");
                            controller.setCountDownTimerFinish();
                            // Cancelled, so the next load starts it again even for the same deadline.
                            timerTime = -1;
                            notEmptyShopCart.setVisibility(View.GONE);
                            emptyShopCart.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void failed(String code, String reason) {
                        // "002" means the account is signed in on another phone, so a re-login
                        // prompt is offered instead of the empty-cart state.
                        if (StringUtil.isEqual("002", code)) {
                            creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                        } else {
                            text.setVisibility(View.GONE);
                            time_text.setVisibility(View.GONE);
                            text1.setText("进货车为空，赶快添加商品吧！");
                            controller.setCountDownTimerFinish();
                            // Cancelled, so the next load starts it again even for the same deadline.
                            timerTime = -1;
                            notEmptyShopCart.setVisibility(View.GONE);
                            emptyShopCart.setVisibility(View.VISIBLE);
                            ToastUtil.show(reason);
                        }
                    }
                });
    }

    @OnClick(R.id.textView)
    void statuClicked() {
        if (list.isEmpty()) {
        } else {
            // Works as a toggle: with 5 entries and 5 selected it clears the selection; with only
            // 3 selected it selects all 5.
            if (sumItem == childList.size()) {
                isSelectAll = true;
            } else {
                isSelectAll = false;
            }
            childList.clear();
            groupList.clear();
            if (isSelectAll) {
                isSelectAll = false;
            } else {
                isSelectAll = true;
                for (int i = 0; i < list.size(); i++) {
                    groupList.add(list.get(i).getGoodsUuid());
                    for (int j = 0; j < list.get(i).getBuyItems().size(); j++) {
                        childList.add(list.get(i).getBuyItems().get(j)
                                .getPurchaseCarUuid());
                    }
                }
            }
            // changeView updates the total and icons, and adapter.selectAll then brings the row
            // checkboxes in line with isSelectAll.
            changeView(childList);
            adapter.selectAll(isSelectAll);
        }
    }

    @OnClick(R.id.delete)
    void deleteDlg() {
        new ConfirmDialog()
                .setDesc("是否确定删除此商品")
                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                    }
                })
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        // Passes the live childList itself, so the request gets every entry
                        // selected at the moment of confirming.
                        deleteShopcartItem(childList);
                    }
                }).show(getChildFragmentManager(), "deleteDlg");
    }

    @OnClick(R.id.go_to_pay)
    void goToPay() {
        // Disabled so repeated taps don't start several wallet requests; each branch below enables
        // it again.
        goToPay.setEnabled(false);
        // onResume reloads the cart only when this flag reads true, so it is reset before a new
        // payment starts.
        HtPrefs.setPayStatus(getContext(),false);
        // A cart that has timed out must go through the stock update in the timeout dialog before
        // it can be paid.
        if (controller.getStopTimeMark()) {
            creatTimeOutDlg();
            goToPay.setEnabled(true);
        } else if (childList.isEmpty()) {
            ToastUtil.show("请选择进货车订单！");
            goToPay.setEnabled(true);
        } else {
            new MyWalletLoader()
                    .getWallet(new AbsLoader.RespReactor<MyWalletInBody>() {
                        @Override
                        public void succeed(MyWalletInBody body) {
                            Wallet wallet = body.getWallet();
                            // A missing balance is replaced with zero so the payment dialog always
                            // receives a number.
                            if (wallet.getBalance() != null) {
                                curUser.getMerchantInfo().setBalance(
                                        wallet.getBalance().toString());
                                HtPrefs.setBalance(getContext(), wallet
                                        .getBalance().toString());
                            } else {
                                wallet.setBalance(new BigDecimal(0d));
                            }

                            if (wallet.getIntegral() != 0) {
                                curUser.getMerchantInfo().setIntegral(
                                        wallet.getIntegral());
                                HtPrefs.setIntegral(getContext(),
                                        wallet.getIntegral());
                            } else {
                                wallet.setIntegral(0);
                            }
                            // The dialog receives the total from the last changeView and the live
                            // selection; a successful payment reloads the cart.
                            new PaymenInformationDlg()
                                    .setData(maxPrice, wallet.getBalance(), wallet.getIntegral(), childList).setPaySucceed(new PaymenInformationDlg.PaySucceed() {
                                @Override
                                public void paySuceed(ArrayList<String> list) {
                                    loadshopcart();
                                }
                            }).show(getChildFragmentManager(), "gotopay");
                            goToPay.setEnabled(true);
                        }

                        @Override
                        public void failed(String code, String reason) {
                            goToPay.setEnabled(true);
                            if (StringUtil.isEqual("002", code)) {
                                creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                            } else {
                                ToastUtil.show(reason);
                            }
                        }
                    });
        }
    }


    @Override
    public void getPitchOn(ArrayList<String> checkedChildList,
                           ArrayList<String> checkedGroupList) {
        // Replaces the selection with the adapter's checked lists rather than merging, so the
        // adapter is the source of truth after a checkbox change.
        childList.clear();
        groupList.clear();
        childList.addAll(checkedChildList);
        groupList.addAll(checkedGroupList);
        changeView(checkedChildList);
    }

    /**
     * 修改数量,child状态改变
     */
    @Override
    public void changNum(ArrayList<String> checkedChildList, int childPos,
                         int groupPos, int number) {
        // Quantities are stored as strings; changeView then recomputes the total with the new
        // number.
        list.get(groupPos).getBuyItems().get(childPos)
                .setNumber(number + "");
        adapter.notifyDataSetChanged();
        changeView(checkedChildList);
    }


    /**
     * 重新计算选中商品的总价并刷新全选、删除按钮状态
     */
    public void changeView(ArrayList<String> checkedChildList
    ) {
        // Walks every entry and sums price times quantity for the selected ones; for example 12.50
        // × 2 and 3.00 × 1 give 28.00, shown as "总计 ¥28.00".
        maxPrice = new BigDecimal("0");
        sumItem = 0;
        int curItem = 0;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getBuyItems().size(); j++) {
                sumItem++;
                if (checkedChildList.contains(list.get(i).getBuyItems().get(j)
                        .getPurchaseCarUuid())) {
                    curItem++;
                    maxPrice = maxPrice.add(list.get(i).getBuyItems().get(j)
                            .getTransactionPrice()
                            .multiply(new BigDecimal(list.get(i).getBuyItems()
                                    .get(j).getNumber())));
                }
            }
        }

        adapter.notifyDataSetChanged();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        goodsMaxPrice.setText("总计 ¥" + maxPrice.toString());

        // The delete icon appears only when at least one entry is selected.
        if (curItem == 0) {
            deleteImage.setVisibility(View.GONE);
        } else {
            deleteImage.setVisibility(View.VISIBLE);
        }
        // The select-all icon shows as checked only when every entry is selected and there is at
        // least one, so an empty cart shows it unchecked.
        if (sumItem == curItem && curItem != 0) {
            checkImage.setImageResource(R.mipmap.shopcart_pitch);
        } else {
            checkImage.setImageResource(R.mipmap.shopcart_unpitch);

        }

    }

    /**
     * 删除购物车中的商品
     */
    public void deleteShopcartItem(final ArrayList<String> purchaseCarUuid) {
        // Nothing is changed locally here; a successful delete rebuilds the list, the selection
        // and the timer through loadshopcart.
        new DeleteShopcartItemLoader()
                .deleteShopcartItem(purchaseCarUuid, new AbsLoader.RespReactor<InBody>() {
                    @Override
                    public void succeed(InBody body) {
                        // The stop mark is cleared only once the entries are gone; the reload
                        // evaluates it again. A failed delete keeps it.
                        controller.setStopTimeMark(false);
                        loadshopcart();

                    }

                    @Override
                    public void failed(String code, String reason) {
                        if (StringUtil.isEqual("002", code)) {
                            creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                        } else {
                            ToastUtil.show(reason);
                        }
                    }
                });
    }

    public void deleteData(String purchaseCarUuid) {
        // Removes the entry with the given uuid and drops it from the selection; break leaves only
        // the inner loop, so the search goes on in the other groups.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getBuyItems().size(); j++) {
                if (purchaseCarUuid.equals(list.get(i).getBuyItems().get(j)
                        .getPurchaseCarUuid())) {
                    childList.remove(list.get(i).getBuyItems().get(j)
                            .getPurchaseCarUuid());
                    list.get(i).getBuyItems().remove(j);
                    break;
                }
            }
        }
        // Groups left with no entries are then removed along with their selected-group uuid.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getBuyItems().size() == 0) {
                groupList.remove(list.get(i).getGoodsUuid());
                list.remove(i);
                // The next group moved into i, so i is checked again.
                i--;
            }
        }
        adapter.notifyDataSetChanged();
    }

    // 设置计时器
    /*倒计时 文本控件*/
    public void setCountDownTime() {
        text.setVisibility(View.VISIBLE);
        time_text.setVisibility(View.VISIBLE);
        // Starts the countdown only for a new earliest deadline; its length, firstTime -
        // currintTime, is positive because loadshopcart calls this only when the deadline is still
        // ahead.
        if (timerTime != firstTime) {
            timerTime = firstTime;
            controller.initCountDownTimer(firstTime - currintTime);
        }
    }

    public void removeItems(ArrayList<String> removeList) {
        if (removeList.size() != 0) {
            for (int i = 0; i < removeList.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    for (int k = 0; k < list.get(j).getBuyItems().size(); k++) {
                        if (StringUtil.isEqual(removeList.get(i), list.get(j).getBuyItems().get(k).getPurchaseCarUuid())) {
                            // Groups emptied here are kept, unlike in deleteData.
                            list.get(j).getBuyItems().remove(k);

                        }
                    }

                }
            }
            adapter.notifyDataSetChanged();
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                listView.expandGroup(i);
            }
            // Clearing the selection first lets statuClicked decide the new selection from the
            // remaining entries.
            childList.clear();
            statuClicked();
        }
    }

    // 转换时间格式
    private long String2Date(String strDate) {
        // Parses the deadline in the device's default time zone; a string that fails to parse
        // yields 0, which getFirstTime and loadshopcart treat as already past.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long time = 0;
        try {
            Date date = sdf.parse(strDate);
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /*遍历得到最早的截止时间*/
    public void getFirstTime() {
        // -1 marks "no deadline seen yet"; for example parsed deadlines of 5000 and 3000 leave
        // 3000.
        firstTime = -1;
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.get(i).getBuyItems().size(); j++) {
                if (-1 == firstTime) {
                    firstTime = String2Date(list.get(i).getBuyItems().get(j).getDiedLine());
                } else if (firstTime > String2Date(list.get(i).getBuyItems().get(j).getDiedLine())) {
                    firstTime = String2Date(list.get(i).getBuyItems().get(j).getDiedLine());
                }
            }
        }
    }

    /*商品超时弹框*/
    public void creatTimeOutDlg() {
        new ConfirmDialog()
                .setDesc("部分商品已超时，是否更新库存？")
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        // Confirming asks the server to update stock for the timed-out entries,
                        // then clears the timeout mark and reloads the cart.
                        new UpdateRepertoryLoader()
                                .updateRepertory(new AbsLoader.RespReactor<UpdateRepertoryInBody>() {
                                    @Override
                                    public void succeed(UpdateRepertoryInBody body) {
                                        controller.setStopTimeMark(false);// 作为标记会在支付的时候起作用
                                        loadshopcart();

                                    }

                                    @Override
                                    public void failed(String code, String reason) {
                                        if (StringUtil.isEqual("002", code)) {
                                            creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                                        } else {
                                            ToastUtil.show(reason);
                                        }
                                    }
                                });
                    }
                })
                .show(getFragmentManager(), "timeOut");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the timer callback from showing the timeout dialog while the fragment is off
        // screen.
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored pay-status flag means a payment finished while the fragment was hidden, so the
        // cart is reloaded once and the flag is cleared.
        wechatPayStatus = HtPrefs.getPayStatus(getContext());
        if(wechatPayStatus){
            loadshopcart();
            HtPrefs.setPayStatus(getContext(),false);
        }
        isShow = true;
    }

    public void creatConfirmDlg(String message) {
        boolean cancleLogin = HtPrefs.getCancleLogin(getContext());
        boolean hintLoginDlg = HtPrefs.getHintDlgIsShow(getContext());
        // The prompt is skipped once the user has declined to log in again, or while another
        // prompt is already showing.
        if (cancleLogin || hintLoginDlg) {
        } else {
            // The flag is set before showing, so several "002" failures arriving together open
            // only one dialog.
            HtPrefs.setHintDlgIsShow(getContext(), true);
            new ConfirmDialog()
                    .setDesc(message)
                    .setSureListener(new ConfirmDialog.SureListener() {
                        @Override
                        public void onSure() {
                            dismissDialog();
                            // Waits 100 ms after closing the dialog before opening the login
                            // screen.
                            rootView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);

                                }
                            }, 100);
                        }
                    }).setCancelListener(new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    // Declining is remembered, so later "002" failures stay silent, and the
                    // showing flag is cleared.
                    HtPrefs.setCancleLogin(getContext(), true);
                    HtPrefs.setHintDlgIsShow(getContext(), false);
                }
            })
                    .show(getChildFragmentManager(), "hintLoginDlg");
        }
    }
}
