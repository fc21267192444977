/*
 * Tests the cash password and withdrawals through the wallet, withdrawal and record screens,
 * checking the merchant records in the stub store. enterPassword fills a password dialog: it finds
 * the dialog by tag among the screen fragment's children, asks for a captcha, waits for it to be
 * sent, reads the captcha from the store and confirms. withdraw opens a new withdrawal screen,
 * fills it, submits and waits for the toast carrying the screen's answer.
 */
package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.TestSupport.logIn;
import static com.zalvonix.apparel.TestSupport.waitFor;
import static com.zalvonix.apparel.frg.Screens.*;
import static org.junit.Assert.*;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class WithdrawCashTest {

    private static final String PHONE = "13800000072";

    /** Fills the dialog the screen showed under the tag, with a captcha fetched through it, and confirms. */
    private static void enterPassword(View screen, String tag, String pwd, String repeat, int sure) {
        // The dialog is a child of the fragment in the navi container, so it is looked up through
        // that fragment's child manager. A tag that was never shown makes this throw.
        View dlg = act(screen).getSupportFragmentManager().findFragmentById(R.id.navi_container)
                .getChildFragmentManager().findFragmentByTag(tag).getView();
        click(dlg, R.id.captcha_text);
        // The store records a captcha only once it is sent, so waiting for the toast comes before
        // captchaSentTo is read.
        waitForToast("验证码已发送");
        type(dlg, R.id.pwd_edit, pwd);
        type(dlg, R.id.pwd2_edit, repeat);
        // The captcha is always read for the account this test logs in with, the only one this
        // helper is used for.
        type(dlg, R.id.captcha_edit, TestSupport.server().store.captchaSentTo("13800000071"));
        click(dlg, sure);
    }

    @Test
    public void aCashPasswordIsSetThenResetWithACaptcha() throws Exception {
        logIn("13800000071");
        View wallet = open(MyWalletFragment.class);
        // without a cash password, the wallet's withdrawal entry first asks to set one
        click(wallet, R.id.tixian_btn);
        // Passwords that differ are refused locally, and no cash password reaches the store.
        enterPassword(wallet, "setWithdrawCashPwd", "1111", "1112", R.id.setPwd);
        assertEquals("两次密码输入不同，请输入相同的密码！", ShadowToast.getTextOfLatestToast());
        assertNull(merchant("13800000071").getString("cashPassword"));

        enterPassword(wallet, "setWithdrawCashPwd", "1111", "1111", R.id.setPwd);
        waitForToast("密码设置成功！");
        assertEquals("1111", merchant("13800000071").getString("cashPassword"));
        // Once a password is set, the wallet goes on to the withdrawal screen.
        assertEquals(WithdrawCashFragment.class.getName(), nextScreen(wallet));

        View withdraw = open(WithdrawCashFragment.class);
        click(withdraw, R.id.forget_pwd);
        enterPassword(withdraw, "intoResetPwd", "2222", "2222", R.id.btn_sure);
        waitForToast("重设密码成功！");
        assertEquals("2222", merchant("13800000071").getString("cashPassword"));

        // the dialog left before the captcha's answer comes
        click(withdraw, R.id.forget_pwd);
        // The reset dialog is dismissed and its removal executed right after it asks for a
        // captcha. The toast is still expected, so the answer must be handled after the dialog has
        // gone.
        FragmentManager dialogs = act(withdraw).getSupportFragmentManager().findFragmentById(R.id.navi_container).getChildFragmentManager();
        DialogFragment reset = (DialogFragment) dialogs.findFragmentByTag("intoResetPwd");
        reset.getView().findViewById(R.id.captcha_text).performClick();
        reset.dismiss();
        dialogs.executePendingTransactions();
        waitForToast("验证码已发送");
    }

    private static void withdraw(String cash, String score, String pwd, String answer) {
        // A new screen for each call, so values typed in an earlier withdrawal are not carried
        // over.
        View screen = open(WithdrawCashFragment.class);
        type(screen, R.id.alipay_edit, "wangwu@example.com");
        type(screen, R.id.yu_e_edit, cash);
        type(screen, R.id.jifen_edit, score);
        type(screen, R.id.pwd_edit, pwd);
        click(screen, R.id.commitBtn);
        waitForToast(answer);
    }

    @Test
    public void aWithdrawalLowersBalanceAndIntegralAndIsRecorded() throws Exception {
        logIn(PHONE);
        // m is fetched once. The checks below read it again after each withdrawal, so they rely on
        // the store changing this same object.
        JSONObject m = merchant(PHONE);
        BigDecimal balance = m.getBigDecimal("balance");
        int integral = m.getIntValue("integral");
        // refused with a wrong password: the server's reason is shown
        withdraw("1", "", "000000", "提现密码错误");
        assertEquals(0, balance.compareTo(m.getBigDecimal("balance")));

        // 100.50 in cash and 100 integral must leave the balance 100.50 lower and the integral 100
        // lower.
        withdraw("100.50", "100", "654321", "提现申请已提交");
        assertEquals(0, balance.subtract(new BigDecimal("100.50")).compareTo(m.getBigDecimal("balance")));
        assertEquals(integral - 100, m.getIntValue("integral"));

        ListView list = (ListView) open(WithdrawCashRecordFragment.class).findViewById(R.id.listView);
        // The record list loads after the screen opens, so the test waits for a row. The row is
        // then built straight from the adapter instead of from laid-out children.
        waitFor(() -> list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("101.50", ((TextView) row.findViewById(R.id.jifen_num)).getText().toString());
    }

    /** More integral than an int holds, which the screen's preview takes as a long. */
    @Test
    public void anIntegralBeyondAnIntIsRefused() throws Exception {
        logIn(PHONE);
        // 99999999999 is greater than Integer.MAX_VALUE (2147483647). With the cash field empty,
        // only the integral is checked, and it is refused as not enough.
        withdraw("", "99999999999", "654321", "积分不足！");
    }
}
