/*
 * Shows a payment dialog for a list of cart items and settles it with points, account balance,
 * Alipay or WeChat Pay. setData and setPaySucceed must be called before the dialog is shown:
 * onCreateView fills the amount labels from the values setData stored, and the success paths call
 * the PaySucceed callback directly. Row taps toggle two wallet flags and pick one external method,
 * updating the amount-due label and hiding the external-method section when points and balance
 * cover the total. payment then routes to a merged server settlement or to an order request that
 * launches the Alipay or WeChat SDK. Alipay results come back from a worker thread through
 * mHandler, are checked with the server, and end in an alert plus a broadcast of
 * AppConsts.BROADCAST_ACTION.
 */
package com.zalvonix.apparel.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.PayResult;
import com.zalvonix.apparel.bean.WxOrder;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.AlipayLoader;
import com.zalvonix.apparel.loader.AlipayResultLoader;
import com.zalvonix.apparel.loader.MergePaymentsLoader;
import com.zalvonix.apparel.loader.WeChatPayLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.AlipayInBody;
import com.zalvonix.apparel.model.MergePaymentsInBody;
import com.zalvonix.apparel.model.WeChatInBody;
import com.zalvonix.apparel.model.WeChatOutBody;
import com.zalvonix.apparel.model.WechatPayResultInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;

/**
 * 支付方式
 */
public class PaymenInformationDlg extends BaseDialog {

    /**
     * This is the message code the Alipay worker thread posts and mHandler matches to process a
     * payment result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Bind(R.id.alipay_check_img)
    ImageView alipay;
    @Bind(R.id.wechat_check_img)
    ImageView wechat;
    @Bind(R.id.jiFenDiKou_img)
    ImageView jiFenDiKou;
    @Bind(R.id.yuEDiKou_img)
    ImageView yuEDiKou;
    @Bind(R.id.balancetxt)
    TextView balancetxt;
    @Bind(R.id.sum_pay)
    TextView sum_pay;// 总计金额
    @Bind(R.id.intengaltxt)
    TextView integialtxt;
    @Bind(R.id.need_pay)
    TextView needPay;//需要支付
    @Bind(R.id.disanfang)
    RelativeLayout disanfang;
    /**
     * At most one of isWechat and isAlipay is true at a time. checkPay sets one and clears the
     * other, and every branch where the wallets cover the total clears both, so payment can tell
     * that no external method is chosen.
     */
    private boolean isWechat = false;
    private boolean isAlipay = false;
    /**
     * The two wallet flags toggle independently of each other. Together they select one of the
     * four branches in payment.
     */
    private boolean isScoresChecked = false;//是否使用积分
    private boolean isBalanceChecked = false;//是否使用余额
    private WxOrder wxOrder;
    /**
     * This is the order total. Depending on the branch, it is compared either as a BigDecimal or
     * through floatValue.
     */
    private BigDecimal maxPrice;
    private BigDecimal balance;
    private ArrayList<String> list;
    /**
     * Points convert at 100 per unit of money. integalBalance = integal / 100f and
     * BigDecimal.valueOf(integal, 2) therefore both read 250 points as 2.50.
     */
    private int integal;
    private float integalBalance;
    private float total;
    private PaySucceed paySucceed;

    public PaymenInformationDlg setPaySucceed(PaySucceed paySucceed) {
        this.paySucceed = paySucceed;
        return this;
    }

    /**
     * Stores the amounts and item list that initView and payment read later, so it must run before
     * onCreateView. For example, 350 points give integalBalance 3.5.
     */
    public PaymenInformationDlg setData(BigDecimal maxPrice, BigDecimal balance, int integal, ArrayList<String> list) {
        this.balance = balance;
        this.integal = integal;
        this.maxPrice = maxPrice;
        this.list = list;
        this.integalBalance = integal / 100f;

        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_payment_information, container, false);
        // The views must be bound before initView, because initView writes into the bound text
        // views.
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        // Both total labels start at the full total. needPay changes only when a wallet row is
        // toggled.
        balancetxt.setText("(目前" + balance + "元可抵消" + balance + "元)");
        integialtxt.setText("(目前" + integal + "分可抵消" + integalBalance + "元)");
        needPay.setText(maxPrice + "元");
        sum_pay.setText(maxPrice + "元");
    }

    /**
     * Resets both method icons, then marks the one whose id matches the passed view. For any other
     * view, both icons stay unmarked while the flags keep their old values.
     */
    private void checkPay(View v) {
        alipay.setImageResource(R.mipmap.payment_unpitch);
        wechat.setImageResource(R.mipmap.payment_unpitch);
        switch (v.getId()) {
            case R.id.alipay_check_img:
                alipay.setImageResource(R.mipmap.payment_pitch);
                isWechat = false;
                isAlipay = true;
                break;

            case R.id.wechat_check_img:
                wechat.setImageResource(R.mipmap.payment_pitch);
                isWechat = true;
                isAlipay = false;
                break;
        }

    }

    /**
     * Toggles the tapped wallet option and recomputes what is left to pay from the new
     * combination. When the ticked wallets cover the total, the external-method section is hidden
     * and any chosen method is cleared, so payment will settle through mergePayments. Otherwise
     * the remainder, total minus balance minus points/100, goes into needPay. Unticking a wallet
     * that leaves the total uncovered makes the section visible again.
     */
    private void checkdikou(View v) {
        switch (v.getId()) {
            case R.id.jiFenDiKou_img:
                if (isScoresChecked) {
                    jiFenDiKou.setImageResource(R.mipmap.unchoice);
                    isScoresChecked = false;
                    //判断积分和余额
                    if (isBalanceChecked) {
                        // BigDecimal.compareTo returns -1, 0 or 1, so this test means balance >=
                        // maxPrice. For example, a balance of 12.00 against a total of 10.00 gives
                        // 1 and hides the external section.
                        if (balance.compareTo(maxPrice) == 0 || balance.compareTo(maxPrice) == 1) {
                            disanfang.setVisibility(View.GONE);
                            isWechat = false;
                            isAlipay = false;
                            alipay.setImageResource(R.mipmap.payment_unpitch);
                            wechat.setImageResource(R.mipmap.payment_unpitch);
                        } else {
                            disanfang.setVisibility(View.VISIBLE);
                            // For example, 10.00 minus 3.00 shows 7.00, because BigDecimal
                            // subtraction keeps the scale of its operands.
                            needPay.setText(maxPrice.subtract(balance).toString());
                        }
                    } else {
                        disanfang.setVisibility(View.VISIBLE);
                        // With neither wallet ticked, the full total is shown through a float, so
                        // 10.00 displays as 10.0.
                        needPay.setText(maxPrice.floatValue() + "");
                    }
                } else {
                    jiFenDiKou.setImageResource(R.mipmap.choice);
                    isScoresChecked = true;
                    //判断积分和余额
                    if (isBalanceChecked) {
                        // Mixed float sum. For example, maxPrice 10.00, balance 3.00 and 250
                        // points give 3 + 2.5 = 5.5, which is less than 10, so 4.50 is left to pay.
                        if (integalBalance + balance.floatValue() >= maxPrice.floatValue()) {
                            disanfang.setVisibility(View.GONE);
                            isWechat = false;
                            isAlipay = false;
                            alipay.setImageResource(R.mipmap.payment_unpitch);
                            wechat.setImageResource(R.mipmap.payment_unpitch);
                        } else {
                            // The points are subtracted as an exact two-place decimal here, even
                            // though the coverage test above compares floats.
                            needPay.setText(maxPrice.subtract(balance).subtract(BigDecimal.valueOf(integal, 2)).toString());
                        }
                    } else {

                        // Points alone cover the total when integal/100 >= maxPrice. For example,
                        // 1200 points give 12.0, which covers a total of 10.00.
                        if (integalBalance >= maxPrice.floatValue()) {
                            isWechat = false;
                            isAlipay = false;
                            alipay.setImageResource(R.mipmap.payment_unpitch);
                            wechat.setImageResource(R.mipmap.payment_unpitch);
                            disanfang.setVisibility(View.GONE);
                        } else {
                            needPay.setText(maxPrice.subtract(BigDecimal.valueOf(integal, 2)).toString());
                        }
                    }
                }
                break;

            case R.id.yuEDiKou_img:
                if (isBalanceChecked) {
                    yuEDiKou.setImageResource(R.mipmap.unchoice);
                    isBalanceChecked = false;
                    //判断积分和余额
                    if (isScoresChecked) {
                        // Removing the balance leaves only the points. The test and remainder
                        // match the points-only case above.
                        if (integalBalance >= maxPrice.floatValue()) {
                            disanfang.setVisibility(View.GONE);
                            isWechat = false;
                            isAlipay = false;
                            alipay.setImageResource(R.mipmap.payment_unpitch);
                            wechat.setImageResource(R.mipmap.payment_unpitch);
                        } else {
                            disanfang.setVisibility(View.VISIBLE);
                            needPay.setText(maxPrice.subtract(BigDecimal.valueOf(integal, 2)).toString());
                        }
                    } else {
                        disanfang.setVisibility(View.VISIBLE);
                        needPay.setText(maxPrice.floatValue() + "");
                    }
                } else {
                    yuEDiKou.setImageResource(R.mipmap.choice);
                    isBalanceChecked = true;
                    //判断积分和余额
                    if (isScoresChecked) {
                        // This is the same float coverage test as the mirrored points branch:
                        // balance plus points/100 against the total.
                        if (balance.floatValue() + integalBalance >= maxPrice.floatValue()) {
                            disanfang.setVisibility(View.GONE);
                            isWechat = false;
                            isAlipay = false;
                            alipay.setImageResource(R.mipmap.payment_unpitch);
                            wechat.setImageResource(R.mipmap.payment_unpitch);
                        } else {
                            needPay.setText(maxPrice.subtract(balance).subtract(BigDecimal.valueOf(integal, 2)).toString());
                        }
                    } else {

                        if (balance.compareTo(maxPrice) == 0 || balance.compareTo(maxPrice) == 1) {
                            disanfang.setVisibility(View.GONE);
                            isWechat = false;
                            isAlipay = false;
                            alipay.setImageResource(R.mipmap.payment_unpitch);
                            wechat.setImageResource(R.mipmap.payment_unpitch);
                        } else {
                            needPay.setText(maxPrice.subtract(balance).toString());
                        }
                    }
                }
                break;
        }
    }

    @OnClick(R.id.alipay_layout)
    void checkAlipay() {
        // The image view is passed rather than the row because checkPay switches on the image ids.
        // A row's id would match neither case.
        checkPay(alipay);
    }

    @OnClick(R.id.wechat_layout)
    void checkWechat() {
        checkPay(wechat);
    }

    @OnClick(R.id.ji_fen_layout)
    void checkJiFenDiKou() {
        // The wallet rows forward their image views for the same reason: checkdikou switches on
        // the image ids.
        checkdikou(jiFenDiKou);
    }

    @OnClick(R.id.yu_e_layout)
    void checkYuEDiKou() {
        checkdikou(yuEDiKou);
    }

    @OnClick(R.id.close_img)
    void close() {
        dismiss();
    }

    /**
     * Settles the order on the server from points and balance alone, without an external SDK. On
     * success it passes the item list to PaySucceed, shows the server's description in an alert
     * whose confirm dismisses this dialog, and broadcasts. A failure code of "002" opens the
     * re-login prompt instead. Any other failure toasts the reason and still broadcasts.
     */
    public void mergePayments(final ArrayList<String> list, int useScores, String useBalance) {
        new MergePaymentsLoader().combinePay(list, useScores, useBalance, new AbsLoader.RespReactor<MergePaymentsInBody>() {
            @Override
            public void succeed(MergePaymentsInBody body) {
                paySucceed.paySuceed(list);
                creatAlerDlg(body.getDescription());
                sendBroadcastReceiver();
            }

            @Override
            public void failed(String code, String reason) {
                if (StringUtil.isEqual("002", code)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else {
                    ToastUtil.show(reason);
                    sendBroadcastReceiver();
                }
            }
        });
    }

    @OnClick(R.id.paymentBtn)
    void payment() {
        // Chooses the route from the two wallet flags. If the ticked wallets cover maxPrice, it
        // settles with mergePayments. Otherwise exactly one external method must be chosen, and
        // maxPrice is passed together with the ticked wallet amounts, zero for an unticked one.
        // For example, with only the balance ticked at 3.00 against 10.00 and Alipay chosen, the
        // call is alipayPay(list, 10.00, 0, 3.0).
        if (isBalanceChecked && isScoresChecked) {
            //余额 积分  qita
            if (integalBalance + balance.floatValue() >= maxPrice.floatValue()) {
                // The full point count and the full balance are passed here. This call does not
                // trim them down to the total.
                mergePayments(list, integal, balance.toString());
            } else {
                if (isAlipay && !isWechat) {
                    //跳转到支付宝
                    alipayPay(list, maxPrice, integal, balance.floatValue());
                } else if (!isAlipay && isWechat) {
                    wechatPay(list, maxPrice, integal, balance.floatValue());

                } else {
                    ToastUtil.show("余额和积分不足，请选择其他付款方式！");
                }
            }

        } else if (!isBalanceChecked && isScoresChecked) {
            //积分 qita
            if (integalBalance >= maxPrice.floatValue()) {
                // With the balance unticked, the merged call receives the string "0.00" for the
                // balance.
                mergePayments(list, integal, "0.00");
            } else {
                if (isAlipay && !isWechat) {
                    //跳转到支付宝
                    alipayPay(list, maxPrice, integal, 0);
                } else if (!isAlipay && isWechat) {
                    wechatPay(list, maxPrice, integal, 0);

                } else {
                    ToastUtil.show("积分不足，请选择其他付款方式！");
                }
            }

        } else if (isBalanceChecked && !isScoresChecked) {
            //余额 qita
            if (balance.compareTo(maxPrice) == 0 || balance.compareTo(maxPrice) == 1) {
                mergePayments(list, 0, balance.toString());
            } else {
                if (isAlipay && !isWechat) {
                    //跳转到支付宝
                    alipayPay(list, maxPrice, 0, balance.floatValue());
                } else if (!isAlipay && isWechat) {
                    wechatPay(list, maxPrice, 0, balance.floatValue());

                } else {
                    ToastUtil.show("余额不足，请选择其他付款方式！");
                }
            }

        } else {
            // With no wallet ticked, the whole total goes to the chosen external method. If none
            // is chosen, a toast asks for one.
            if (isAlipay && !isWechat) {
                //跳转到支付宝
                alipayPay(list, maxPrice, 0, 0);
            } else if (!isAlipay && isWechat) {
                wechatPay(list, maxPrice, 0, 0);

            } else {
                ToastUtil.show("请选择付款方式！");
            }
        }
    }

    /**
     * Asks the server for a WeChat prepay order and saves the returned order id and a status
     * marker in HtPrefs. It then hands the signed order to the WeChat SDK and dismisses the
     * dialog. This dialog does not handle a WeChat result, so the saved order id and status are
     * what remain after dismiss. Failures are handled like mergePayments, except that no broadcast
     * is sent.
     */
    public void wechatPay(final ArrayList<String> list, BigDecimal maxPrice, int integal, float balance) {

        WeChatOutBody weChatOutBody = new WeChatOutBody();
        weChatOutBody.setPurchaseCarUuid(list).setTakeBalance(balance).setTakeScore(integal).setTotalMoney(maxPrice.toString());
        new WeChatPayLoader().weChatPay(weChatOutBody, new AbsLoader.RespReactor<WeChatInBody>() {

            @Override
            public void succeed(WeChatInBody body) {
                wxOrder = body.getMap().getWxOrder();
                HtPrefs.setOrderUuid(getContext(), body.getMap().getMyOrderUuid());
                HtPrefs.setWechatPayStatus(getContext(), "wechat/confirm");
                sendWechatPay(wxOrder);
                dismiss();
            }

            @Override
            public void failed(String status, String msg) {
                if (StringUtil.isEqual("002", status)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else {
                    ToastUtil.show(msg);
                }
            }
        });
    }

    /**
     * Copies each server-provided field unchanged into the PayReq, including the sign computed
     * over them, then hands the request to the WeChat SDK through sendReq.
     */
    public void sendWechatPay(final WxOrder order) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = order.getAppId();
        request.partnerId = order.getPartnerId();
        request.prepayId = order.getPrepayId();
        request.packageValue = order.getPkg();
        request.nonceStr = order.getNoncestr();
        request.timeStamp = order.getTimestamp();
        request.sign = order.getSign();
        msgApi.sendReq(request);
    }


    /**
     * Requests a signed Alipay order from the server, then runs PayTask.payV2 on a new thread,
     * because payV2 blocks until the Alipay flow returns. The result map and the server's order id
     * are posted to mHandler, so the follow-up runs on the handler's thread.
     */
    public void alipayPay(final ArrayList<String> list, BigDecimal maxPrice, int integal, float balance) {
        new AlipayLoader().alipay(list, maxPrice.toString(), integal, balance, new AbsLoader.RespReactor<AlipayInBody>() {
            @Override
            public void succeed(final AlipayInBody body) {
                final String orderInfo = body.getAliSignedOrder();   // 订单信息
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        // The true argument lets the Alipay SDK show its loading indicator while
                        // the payment runs.
                        Map<String, String> result = alipay.payV2(orderInfo, true);
                        Bundle b = new Bundle();
                        // The order id travels in the message bundle because the worker thread has
                        // no other path back to alipayResult.
                        b.putString("myOrderUuid", body.getMyOrderUuid());
                        b.putString("alipayResult", body.getAliSignedOrder());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        msg.setData(b);
                        mHandler.sendMessage(msg);
                    }
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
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

    /**
     * The no-argument Handler constructor ties this handler to the Looper of the thread that
     * constructs the dialog, so handleMessage runs there and can show dialogs.
     */
    @SuppressWarnings("unchecked")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Both branches of the status check call alipayResult with the same arguments, so the
            // status code does not change what happens next.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj); // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult(); // 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。

                        alipayResult(msg.getData().getString("myOrderUuid"), payResult);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        alipayResult(msg.getData().getString("myOrderUuid"), payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * The two cancellation memo texts end in a local alert with no server call. Every other result
     * is sent to the server as payResult.toString() along with the order id. Only a tradeState of
     * "SUCCESS" counts as paid and triggers PaySucceed. A non-success state and any failure other
     * than "002" show an alert and broadcast. "002" opens the re-login prompt instead.
     */
    public void alipayResult(final String myOrderUuid, final PayResult payResult) {
        if (StringUtil.isEqual("操作已经取消。", payResult.getMemo())) {
            creatAlerDlg("操作已经取消！");
        } else if (StringUtil.isEqual("用户取消", payResult.getMemo())) {
            creatAlerDlg("用户取消！");
        } else {
            new AlipayResultLoader().alipayResult(myOrderUuid, payResult.toString(), new AbsLoader.RespReactor<WechatPayResultInBody>() {
                @Override
                public void succeed(WechatPayResultInBody body) {
                    if (StringUtil.isEqual("SUCCESS", body.getTradeState())) {
                        creatAlerDlg("支付成功！");
                        paySucceed.paySuceed(list);
                        sendBroadcastReceiver();
                    } else {
                        creatAlerDlg("支付失败！");
                        sendBroadcastReceiver();
                    }
                }

                @Override
                public void failed(String code, String reason) {
                    if (StringUtil.isEqual("002", code)) {
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    } else {
                        creatAlerDlg(reason);
                        sendBroadcastReceiver();
                    }
                }
            });
        }
    }

    /**
     * Shows a titled alert on the child fragment manager under the tag alipayResult. Confirming it
     * dismisses this payment dialog, so each result path that uses it closes the dialog once the
     * user confirms.
     */
    public void creatAlerDlg(String str) {
        new AlertDlg().setTitle("提示").setDesc(str).setSureListener(new AlertDlg.SureListener() {
            @Override
            public void onSure() {
                dismiss();
            }
        }).show(getChildFragmentManager(), "alipayResult");
    }

    /**
     * Calls PayTask.getVersion and discards the returned version string.
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(getActivity());
        payTask.getVersion();

    }


    /**
     * The broadcast is sent through getActivity(), so the dialog must still be attached when a
     * callback reaches this.
     */
    public void sendBroadcastReceiver() {
        getActivity().sendBroadcast(new Intent(AppConsts.BROADCAST_ACTION));
    }

    /**
     * Shows the re-login prompt only when the user has not already declined login and the hint
     * flag says no prompt is on screen. It sets that flag before showing. Confirm opens LoginFrg
     * and leaves the flag set. Cancel records the refusal, clears the flag and dismisses this
     * dialog.
     */
    public void creatConfirmDlg(String text) {
        if (!HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())) {
            HtPrefs.setHintDlgIsShow(getContext(), true);
            new ConfirmDialog().setDesc(text).setSureListener(new ConfirmDialog.SureListener() {
                @Override
                public void onSure() {
                    ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                }
            }).setCancelListener(new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    HtPrefs.setCancleLogin(getContext(), true);
                    HtPrefs.setHintDlgIsShow(getContext(), false);
                    dismiss();
                }
            }).show(getChildFragmentManager(), "hintLoginDlg");
        }
    }

    /**
     * Receives an item list once a payment is confirmed: from mergePayments' list argument or from
     * the list stored by setData in alipayResult. The WeChat path in this class never calls it.
     */
    public interface PaySucceed {
        void paySuceed(ArrayList<String> list);
    }
}
