/*
 * Runs a balance top-up screen where the user taps an Alipay or WeChat row, enters an amount and
 * presses the button. topUp checks the amount, formats it to two decimals and asks the server for
 * an order through the matching loader. For Alipay, the signed order goes to the SDK on a new
 * thread, and the result map comes back through mHandler to alipayResult, which has the server
 * confirm it. For WeChat, the order uuid and status go into HtPrefs and a PayReq built from the
 * server's order is sent to the WeChat app. The button is disabled when topUp starts and enabled
 * again at the end of every path, and a "002" error code from any loader leads to the re-login
 * prompt in creatConfirmDlg.
 */
package com.zalvonix.apparel.frg;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.PayResult;
import com.zalvonix.apparel.bean.WxOrder;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.AlertDlg;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.AlipayResultLoader;
import com.zalvonix.apparel.loader.AlipayTopUpLoader;
import com.zalvonix.apparel.loader.WechatTopUpLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.AlipayInBody;
import com.zalvonix.apparel.model.WechatPayResultInBody;
import com.zalvonix.apparel.model.WechatTopUpInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

public class TopUpFragment extends TitleFragment {
    @Bind(R.id.alipay_check_img)
    ImageView alipay;
    @Bind(R.id.wechat_check_img)
    ImageView wechat;
    @Bind(R.id.topUpNum)
    EditText topUpNum;
    @Bind(R.id.topUpBtn)
    Button topUpBtn;

    /**
     * At most one of the two flags is true, because checkPay sets them as a pair. Both stay false
     * until a row is tapped, and topUp refuses to pay then.
     */
    private boolean isWechat = false;
    private boolean isAlipay = false;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Holds the order from the latest WeChat top-up response.
     */
    private WxOrder wxOrder;

    /**
     * A Handler made with no arguments is bound to the looper of the thread that builds the
     * fragment. Pay results posted from the background pay thread are therefore handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Both branches pass the bundle's order uuid and the whole result on, so the
                    // server check in alipayResult decides the outcome.
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        alipayResult(msg.getData().getString("myOrderUuid"), payResult);
                    } else {
                        alipayResult(msg.getData().getString("myOrderUuid"), payResult);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public String getTitleName() {
        return "余额充值";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // rootView is inherited from TitleFragment.
        rootView = inflater.inflate(R.layout.frg_top_up, container, false);
        // Binding must come before any use of the view fields or click handlers.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.alipay_layout)
    void checkAlipay() {
        checkPay(alipay);
    }

    @OnClick(R.id.wechat_layout)
    void checkWechat() {
        checkPay(wechat);
    }

    @OnClick(R.id.topUpBtn)
    void topUp() {
        // Disabling first keeps another press from starting a second order while one is pending.
        topUpBtn.setEnabled(false);
        if (!StringUtil.isEmpty(topUpNum.getText().toString())) {

            float num;
            try {
                num = Float.valueOf(topUpNum.getText().toString());
            } catch (NumberFormatException e) {
                // Text that is no number, such as a lone ".", is turned away like a zero.
                num = 0;
            }
            // Amounts below one cent, which would be sent as "0.00", are turned away here.
            if (num >= 0.01f) {
                // The server gets a fixed two-decimal string, so "5" becomes "5.00" and "3.1"
                // becomes "3.10".
                DecimalFormat df = new DecimalFormat("0.00");
                String amount = df.format(num);
                // Alipay is tested first, but checkPay never leaves both flags true.
                if (isAlipay) {
                    alipayTopUp(amount);
                } else if (isWechat) {
                    wechatTopUp(amount);
                } else {
                    topUpBtn.setEnabled(true);
                    ToastUtil.show("请选择充值方式！");
                }
            } else {
                topUpBtn.setEnabled(true);
                ToastUtil.show("您未输入大于0的金额！");
            }
        } else {
            topUpBtn.setEnabled(true);
            ToastUtil.show("您未输入要充值的金额！");
        }
    }

    /**
     * Both icons are reset and then only the matching one is marked. A view with any other id
     * leaves both unmarked and keeps the flags as they were. For example, checkWechat passes the
     * wechat image, which sets isWechat true and isAlipay false.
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

    //支付宝调起支付宝需要返回值
    public void alipayTopUp(final String num) {
        new AlipayTopUpLoader().alipayTopUp(num, new AbsLoader.RespReactor<AlipayInBody>() {
            @Override
            public void succeed(final AlipayInBody body) {
                final String orderInfo = body.getAliSignedOrder();   // 订单信息
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                        // thread instead of the main thread.
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(orderInfo, true);

                        Bundle bundle = new Bundle();
                        // The order uuid rides in the message bundle, so the handler can give it
                        // to alipayResult along with the result map.
                        bundle.putString("myOrderUuid", body.getMyOrderUuid());
                        bundle.putString("alipayResult", body.getAliSignedOrder());
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        msg.setData(bundle);
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
                topUpBtn.setEnabled(true);
            }

            @Override
            public void failed(String code, String reason) {
                // Code "002" shows the re-login prompt instead of a toast with the reason.
                if (StringUtil.isEqual("002", code)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else {
                    ToastUtil.show(reason);
                }
                topUpBtn.setEnabled(true);
            }
        });
    }

    /**
     * 支付宝调起支付宝后返回的结果
     */
    public void alipayResult(final String myOrderUuid, final PayResult payResult) {
        // A memo matching either cancel text only shows a dialog and skips the server. Any other
        // result is sent, with its order uuid, for the server to check, and only a trade state of
        // "SUCCESS" counts as paid.
        if (StringUtil.isEqual("操作已经取消。", payResult.getMemo())) {
            creatAlerDlg("操作已经取消！");
        } else if (StringUtil.isEqual("用户取消", payResult.getMemo())) {
            creatAlerDlg("用户取消！");
        } else {
            new AlipayResultLoader().alipayTopUpResult(myOrderUuid, payResult.toString(), new AbsLoader.RespReactor<WechatPayResultInBody>() {
                @Override
                public void succeed(WechatPayResultInBody body) {
                    if (StringUtil.isEqual("SUCCESS", body.getTradeState())) {
                        creatAlerDlg("支付成功！");
                    } else {
                        creatAlerDlg("支付失败！");
                    }
                }

                @Override
                public void failed(String code, String reason) {
                    if (StringUtil.isEqual("002", code)) {
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    } else {
                        creatAlerDlg(reason);
                    }
                }
            });
        }
    }

    /**
     * Every alert here shares the tag "alipayResult", and its confirm button closes it through the
     * fragment's dismissDialog.
     */
    public void creatAlerDlg(String reason) {
        new AlertDlg().setTitle("提示").setDesc(reason).setSureListener(new AlertDlg.SureListener() {
            @Override
            public void onSure() {
                TopUpFragment.this.dismissDialog();
            }
        }).show(getChildFragmentManager(), "alipayResult");
    }

    //微信调起微信支付
    public void wechatTopUp(String num) {
        new WechatTopUpLoader().WechatTopUp(num, new AbsLoader.RespReactor<WechatTopUpInBody>() {
            @Override
            public void succeed(WechatTopUpInBody body) {
                wxOrder = body.getWxOrder();
                // Nothing in this fragment receives the WeChat result, so the order uuid and the
                // "wx/confirm" status are kept in HtPrefs.
                HtPrefs.setOrderUuid(getContext(), body.getMyOrderUuid());
                HtPrefs.setWechatPayStatus(getContext(), "wx/confirm");
                sendWechatPay(wxOrder);
                topUpBtn.setEnabled(true);
            }

            @Override
            public void failed(String code, String reason) {
                if (StringUtil.isEqual("002", code)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else {
                    ToastUtil.show(reason);
                }
                topUpBtn.setEnabled(true);
            }
        });
    }

    public void sendWechatPay(WxOrder wxOrder) {
        // The API object is made with no app id and then registered with a fixed one. Every PayReq
        // field, including sign, is copied from the server's WxOrder unchanged, so nothing is
        // signed on the device.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = wxOrder.getAppId();
        request.partnerId = wxOrder.getPartnerId();
        request.prepayId = wxOrder.getPrepayId();
        request.packageValue = wxOrder.getPkg();
        request.nonceStr = wxOrder.getNoncestr();
        request.timeStamp = wxOrder.getTimestamp();
        request.sign = wxOrder.getSign();
        msgApi.sendReq(request);
    }

    public void creatConfirmDlg(String reason) {
        // The prompt appears only if the user has not declined a re-login and no prompt is marked
        // as showing. The flag is set before showing, so several failures in a row open one
        // dialog. Confirming leaves the flag set, while cancelling clears it and records the
        // refusal, which stops later prompts.
        if (!HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())) {
            HtPrefs.setHintDlgIsShow(getContext(), true);
            new ConfirmDialog().setDesc(reason).setSureListener(new ConfirmDialog.SureListener() {
                @Override
                public void onSure() {
                    ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                }
            }).setCancelListener(new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    HtPrefs.setCancleLogin(getContext(), true);
                    HtPrefs.setHintDlgIsShow(getContext(), false);
                    dismissDialog();
                }
            }).show(getChildFragmentManager(), "hintLoginDlg");
        }
    }
}
