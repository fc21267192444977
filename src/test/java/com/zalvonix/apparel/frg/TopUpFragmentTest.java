package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static com.zalvonix.apparel.frg.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import stubserver.WalletApi;

@RunWith(RobolectricTestRunner.class)
public class TopUpFragmentTest {

    private static final String PHONE = "13800000072";

    /** Alipay answering paid: test code only. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("result", orderInfo);
            result.put("memo", "");
            return result;
        }
    }

    private NaviActivity topUp(int method, String amount) {
        logIn(PHONE);
        NaviActivity act = open(TopUpFragment.class);
        View root = act.getWindow().getDecorView();
        type(root, R.id.topUpNum, amount);
        if (method != 0) {
            click(root, method);
        }
        ShadowToast.reset();
        click(root, R.id.topUpBtn);
        return act;
    }

    private static void waitForAlert(NaviActivity act, String text) {
        Fragment screen = act.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        waitFor(() -> {
            Fragment dlg = screen.getChildFragmentManager().findFragmentByTag("alipayResult");
            return dlg != null && text.equals(((TextView) dlg.getView().findViewById(R.id.dlg_desc)).getText().toString());
        });
    }

    /** WeChat answers in WXPayEntryActivity, which the WeChat stand-in started; errCode 0 is paid. */
    private static void weChatAnswers(NaviActivity act, Integer errCode, String text) {
        Intent intent = shadowOf(act).getNextStartedActivity();
        if (errCode != null) {
            intent.putExtra("_wxapi_baseresp_errcode", errCode);
        }
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    private static BigDecimal balance() {
        return merchant(PHONE).getBigDecimal("balance");
    }

    @Test
    public void topUpsThroughTheStandInsEndUnpaid() {
        BigDecimal before = balance();
        waitForAlert(topUp(R.id.alipay_layout, "50"), "操作已经取消！");

        NaviActivity act = topUp(R.id.wechat_layout, "50");
        waitFor(() -> HtPrefs.getOrderUuid(act) != null);
        weChatAnswers(act, null, "支付请求已取消！");
        assertEquals(0, before.compareTo(balance()));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void paidAnswersCreditTheBalance() {
        BigDecimal before = balance();
        waitForAlert(topUp(R.id.alipay_layout, "50"), "支付成功！");
        assertEquals(0, before.add(new BigDecimal("50")).compareTo(balance()));

        NaviActivity act = topUp(R.id.wechat_layout, "20.5");
        waitFor(() -> HtPrefs.getOrderUuid(act) != null);
        WalletApi.wechatPaid(TestSupport.server().store, HtPrefs.getOrderUuid(act));
        weChatAnswers(act, 0, "支付成功！");
        assertEquals(0, before.add(new BigDecimal("70.50")).compareTo(balance()));
    }

    @Test
    public void aTopUpWithoutAPaymentMethodIsRefused() {
        int orders = TestSupport.server().store.list("topUps").size();
        topUp(0, "50");
        assertEquals("请选择充值方式！", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, TestSupport.server().store.list("topUps").size());
    }
}
