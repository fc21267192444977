/*
 * Pays for merchant m1005's cart through the payment dialog and checks the resulting notices,
 * wallet balance, integral, wallet details and paid-order lines in the stub server's store. A
 * helper opens the cart with a chosen balance and integral, another picks payment options and
 * pays, and the notice helper reads, then confirms, the result dialog nested in the payment
 * dialog. Without shadows the Alipay and WeChat SDKs end unpaid; one test replaces them with
 * shadows that answer paid, so the app's follow-up check with the server decides the outcome.
 */
package com.zalvonix.apparel.frg.main;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static com.zalvonix.apparel.frg.main.CartFixture.add;
import static com.zalvonix.apparel.frg.main.CartFixture.merchant;
import static com.zalvonix.apparel.frg.main.CartFixture.store;
import static com.zalvonix.apparel.frg.main.ShopcartFrgTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.broadcast.PaySuccessReceiver;
import com.zalvonix.apparel.frg.IntegralDetailsFragment;
import com.zalvonix.apparel.frg.Screens;
import com.zalvonix.apparel.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;


@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp", instrumentedPackages = {"com.alipay.sdk.app", "com.tencent.mm.sdk.openapi"})
public class PaymenInformationDlgTest {

    private static final String UID = "m1005";

    /** Alipay answering paid (9000) for the order it was given. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        public Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            // Echoes the order info it was given back as the result.
            result.put("result", orderInfo);
            return result;
        }
    }

    /** WeChat answering paid (errCode 0) to WXPayEntryActivity. */
    @Implements(WXAPIFactory.class)
    public static class PaidWeChat {
        @Implementation
        public static IWXAPI createWXAPI(Context context, String appId) {
            return new IWXAPI() {
                public boolean registerApp(String id) {
                    return true;
                }

                public boolean sendReq(BaseReq req) {
                    return true;
                }

                public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                    // A new PayResp has errCode 0 by Java's int default, which the entry activity
                    // receives as a paid answer.
                    handler.onResp(new PayResp());
                    return true;
                }
            };
        }
    }

    private ShopcartFrg frg;
    // Ids of the cart entries added, so a test can check they are still in the cart after an
    // unpaid attempt.
    private final ArrayList<String> entries = new ArrayList<>();

    /** The cart tab with T恤 2 x 99.00 and 牛仔裤 159.00: 357.00. */
    private void openCart(double balance, int integral) {
        CartFixture.login(UID, balance, integral);
        entries.add(add("s5001a", 2, "buyout"));
        entries.add(add("s5002a", 1, "buyout"));
        frg = CartFixture.openCart(2);
    }

    /** Opens the payment dialog, picks the given choices and pays. */
    private void pay(int... choices) {
        click(frg.goToPay);
        // The payment dialog is a child of the cart fragment, tagged "gotopay", and appears only
        // after the click's work has run.
        waitFor(() -> frg.getChildFragmentManager().findFragmentByTag("gotopay") != null);
        View dlg = frg.getChildFragmentManager().findFragmentByTag("gotopay").getView();
        // Choices are clicked in the order given, so integral can be picked before balance.
        for (int id : choices) {
            click(dlg.findViewById(id));
        }
        click(dlg.findViewById(R.id.paymentBtn));
    }

    /** The payment dialog's notice: its text, once confirmed; back leaves it shown. */
    private String notice() {
        android.support.v4.app.Fragment dlg = frg.getChildFragmentManager().findFragmentByTag("gotopay");
        waitFor(() -> dlg.getChildFragmentManager().findFragmentByTag("alipayResult") != null);
        DialogFragment alertDlg = (DialogFragment) dlg.getChildFragmentManager().findFragmentByTag("alipayResult");
        // Back must not close the result notice; only the right button confirms it.
        alertDlg.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alertDlg.getDialog() != null && alertDlg.getDialog().isShowing());
        View alert = alertDlg.getView();
        click(alert.findViewById(R.id.dlgbtn_right));
        // The text is read from the view already fetched, after the button has closed the notice.
        return ((TextView) alert.findViewById(R.id.dlg_desc)).getText().toString();
    }

    private static String wechatAnswer(Intent intent) {
        // Cleared first, so the latest alert is the one this entry activity shows.
        ShadowAlertDialog.reset();
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    // Counts lines, not orders: a two-entry cart paid from the wallet adds 2 here.
    private static long orders(String paidBy) {
        return store().list("orders").stream().map(o -> (JSONObject) o)
                .filter(o -> UID.equals(o.getString("merchant")) && paidBy.equals(o.getString("paidBy")))
                .mapToLong(o -> o.getJSONArray("lines").size()).sum();
    }

    @Test
    public void balanceAndIntegralSettleTheCartAsOrders() {
        AtomicReference<Boolean> broadcast = new AtomicReference<>(false);
        PaySuccessReceiver receiver = new PaySuccessReceiver();
        receiver.setPaySuccessLisenter(() -> broadcast.set(true));
        // The test registers its own receiver so it can see the pay-success broadcast that the
        // payment sends.
        RuntimeEnvironment.getApplication().registerReceiver(receiver, new IntentFilter(AppConsts.BROADCAST_ACTION));
        long before = orders("wallet");

        openCart(400, 5000);
        pay(R.id.ji_fen_layout, R.id.yu_e_layout);
        // 2 x 99.00 + 159.00 = 357.00.
        assertEquals("支付成功，共357.00元", notice());
        // confirming the message closes the payment dialog
        assertNull(frg.getChildFragmentManager().findFragmentByTag("gotopay"));
        waitFor(() -> frg.emptyShopCart.getVisibility() == View.VISIBLE);
        assertTrue(broadcast.get());
        assertEquals(before + 2, orders("wallet"));
        // The 5000 integral is worth 50.00, so the balance pays 307.00, leaving 400 - 307.00 =
        // 93.00.
        assertEquals("93.00", merchant(UID).getBigDecimal("balance").toString());
        assertEquals(0, merchant(UID).getIntValue("integral"));
        // the wallet's details list what the payment spent, newest first
        for (String[] c : new String[][]{{"jifen", "-5000"}, {"yu_e", "-307.00"}}) {
            // Opens the wallet details once for the integral and once for the balance, and reads
            // the newest row, the first child.
            ListView details = (ListView) Screens.open(IntegralDetailsFragment.class, "title", c[0]).findViewById(R.id.listView);
            waitFor(() -> details.getChildCount() > 0);
            assertEquals(c[1], ((TextView) details.getChildAt(0).findViewById(R.id.jifen_num)).getText().toString());
        }
    }

    @Test
    public void alipayAndWechatEndUnpaidWithTheAppsMessage() {
        openCart(0, 0);
        pay(R.id.alipay_layout);
        // Without the shadows the Alipay answer is a cancel, so no order is made.
        assertEquals("操作已经取消！", notice());

        pay(R.id.wechat_layout);
        waitFor(() -> shadowOf(frg.getActivity()).peekNextStartedActivity() != null);
        assertEquals("支付请求已取消！", wechatAnswer(shadowOf(frg.getActivity()).getNextStartedActivity()));
        // No Alipay or WeChat line exists for this merchant, and every added entry is still in the
        // cart.
        assertEquals(0, orders("alipay") + orders("wechat"));
        assertTrue(entries.stream().allMatch(id -> CartFixture.entry(id) != null));
    }

    @Test
    @Config(shadows = {PaidPayTask.class, PaidWeChat.class})
    public void paidAnswersAreConfirmedByTheServer() {
        long alipay = orders("alipay"), wechat = orders("wechat");
        openCart(0, 0);
        // The click on the check box of flat row 2 leaves one line to pay: Alipay adds exactly one
        // line, and one group is left in the cart.
        click(frg.listView.getChildAt(2).findViewById(R.id.check));
        pay(R.id.alipay_layout);
        assertEquals("支付成功！", notice());
        assertEquals(alipay + 1, orders("alipay"));

        waitFor(() -> frg.listView.getExpandableListAdapter().getGroupCount() == 1);
        pay(R.id.wechat_layout);
        // The payment's uuid is saved to the preferences before WeChat is called; the entry
        // activity uses it to ask the server.
        waitFor(() -> HtPrefs.getOrderUuid(frg.getContext()) != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        // WeChat answered paid, but until the server holds the payment as paid, the entry activity
        // reports a failure.
        assertEquals("支付失败，请重试！", wechatAnswer(intent));
        // Marks the saved payment paid in the stub's "cartPayments" records, so the next check
        // succeeds.
        TestSupport.weChatPaid("cartPayments", "id", HtPrefs.getOrderUuid(frg.getContext()));
        assertEquals("支付成功！", wechatAnswer(intent));
        assertEquals(wechat + 1, orders("wechat"));
    }

    @Test
    public void balanceAndIntegralShortOfTheTotalAreRefused() {
        openCart(300.10, 5000);
        pay(R.id.ji_fen_layout, R.id.yu_e_layout);
        // left to pay, in exact money: 357.00 - 300.10 - 50.00
        View dlg = frg.getChildFragmentManager().findFragmentByTag("gotopay").getView();
        assertEquals("6.90", ((TextView) dlg.findViewById(R.id.need_pay)).getText().toString());
        assertEquals("余额和积分不足，请选择其他付款方式！", ShadowToast.getTextOfLatestToast());
        // A refused payment takes nothing from the wallet.
        assertEquals("300.10", merchant(UID).getBigDecimal("balance").toString());
    }
}
