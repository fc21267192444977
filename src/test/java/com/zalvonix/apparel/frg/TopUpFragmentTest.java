/*
 * Tests the top-up screen in NaviActivity against the stub server's store. topUp logs in, opens
 * the screen, types an amount, optionally picks a payment method and presses the top-up button.
 * alipayAnswers and weChatAnswers build on it and wait for the screen's result dialog. The tests
 * compare the merchant's balance in the store before and after, and check that a refused request
 * adds no row to the store's topUps list.
 */
package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.TestSupport.logIn;
import static com.zalvonix.apparel.TestSupport.waitFor;
import static com.zalvonix.apparel.frg.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;


@RunWith(RobolectricTestRunner.class)
public class TopUpFragmentTest {

    private static final String PHONE = "13800000072";

    /**
     * A method of 0 clicks no payment method, so the screen's own missing-method check runs. Any
     * other value is the id of a method's layout, clicked before the top-up button.
     */
    private static View topUp(int method, String amount) throws Exception {
        logIn(PHONE);
        View screen = open(TopUpFragment.class);
        type(screen, R.id.topUpNum, amount);
        if (method != 0) {
            click(screen, method);
        }
        click(screen, R.id.topUpBtn);
        return screen;
    }

    /** Alipay's stand-in answers in the screen's dialog. */
    private static void alipayAnswers(String amount, String text) throws Exception {
        // The result dialog is a child of the screen's fragment, so the lookup goes through the
        // fragment in the navi container rather than the activity's manager.
        Fragment frg = act(topUp(R.id.alipay_layout, amount)).getSupportFragmentManager().findFragmentById(R.id.navi_container);
        waitFor(() -> {
            Fragment dlg = frg.getChildFragmentManager().findFragmentByTag("alipayResult");
            // The null check comes first because the dialog is added after the answer arrives, and
            // waitFor keeps polling until it exists with the expected description.
            return dlg != null && text.equals(((TextView) dlg.getView().findViewById(R.id.dlg_desc)).getText().toString());
        });
    }

    /** WeChat answers in WXPayEntryActivity, which its stand-in starts; test code only makes errCode 0, paid. */
    private static void weChatAnswers(String amount, Integer errCode, String text) throws Exception {
        View screen = topUp(R.id.wechat_layout, amount);
        // The next started activity is read only once the screen has stored an order uuid, so the
        // intent belongs to this order.
        waitFor(() -> HtPrefs.getOrderUuid(act(screen)) != null);
        Intent intent = shadowOf(act(screen)).getNextStartedActivity();
        // A null errCode passes the intent on unchanged. Any value is put into the intent as the
        // WeChat error code, and the store marks the top-up with this order uuid as paid before
        // WXPayEntryActivity starts.
        if (errCode != null) {
            intent.putExtra("_wxapi_baseresp_errcode", errCode);
            TestSupport.weChatPaid("topUps", "orderUuid", HtPrefs.getOrderUuid(act(screen)));
        }
        Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    private static BigDecimal balance() {
        // Read fresh from the store on each call, so it reflects what the server credited.
        return merchant(PHONE).getBigDecimal("balance");
    }

    @Test
    public void withoutAMethodNoTopUpAndThroughTheStandInsItEndsUnpaid() throws Exception {
        // A single test covers three paths: no method picked, then the cancelled Alipay and WeChat
        // answers. None of them may change the balance.
        BigDecimal before = balance();
        int orders = TestSupport.server().store.list("topUps").size();
        topUp(0, "50");
        assertEquals("请选择充值方式！", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, TestSupport.server().store.list("topUps").size());

        alipayAnswers("50", "操作已经取消！");
        weChatAnswers("50", null, "支付请求已取消！");
        // compareTo rather than equals, because BigDecimal.equals also compares scale and 50 is
        // not equal to 50.00.
        assertEquals(0, before.compareTo(balance()));
    }

    @Test
    public void aPaidAnswerCreditsTheBalance() throws Exception {
        BigDecimal before = balance();
        weChatAnswers("20.5", 0, "支付成功！");
        // The typed amount 20.5 must raise the balance by exactly 20.50, whatever scale the store
        // keeps.
        assertEquals(0, before.add(new BigDecimal("20.50")).compareTo(balance()));

        // a newer log-in elsewhere: the check's re-login prompt opens the log-in screen
        CurrentUser user = GlobalBeans.getSelf().getCurUser();
        // The old session is kept, a fresh log-in replaces it on the server, and the old one is
        // put back. The app then holds a session older than the server's latest one.
        String session = user.getPassword();
        logIn(PHONE);
        user.setPassword(session);
        // Cleared so that the wait below sees only the dialog this entry activity shows.
        ShadowAlertDialog.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("_wxapi_baseresp_errcode", 0);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the main looper lets the button's handler start the log-in screen before the
        // next started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginFrg.class.getName(), shadowOf(entry).getNextStartedActivity().getStringExtra(NaviActivity.EX_FRAGMENT));
    }

    @Test
    public void aLoneDecimalPointIsNoAmount() throws Exception {
        // A lone decimal point with Alipay picked must be refused with the no-amount toast.
        topUp(R.id.alipay_layout, ".");
        assertEquals("您未输入大于0的金额！", ShadowToast.getTextOfLatestToast());
    }
}
