package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.frg.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

@RunWith(RobolectricTestRunner.class)
public class WithdrawCashTest {

    /** The dialog a screen showed under the tag, as its root view. */
    private static View dialog(NaviActivity act, String tag) {
        Fragment screen = act.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        return screen.getChildFragmentManager().findFragmentByTag(tag).getView();
    }

    private static void enterPassword(View dlg, String pwd, String repeat, String phone, int sure) {
        click(dlg, R.id.captcha_text);
        waitForToast("验证码已发送");
        type(dlg, R.id.pwd_edit, pwd);
        type(dlg, R.id.pwd2_edit, repeat);
        type(dlg, R.id.captcha_edit, TestSupport.server().store.captchaSentTo(phone));
        click(dlg, sure);
    }

    @Test
    public void aCashPasswordIsSetThenResetWithACaptcha() {
        String phone = "13800000071";
        logIn(phone);
        NaviActivity wallet = open(MyWalletFragment.class);
        click(wallet.getWindow().getDecorView(), R.id.tixian_btn);
        View dlg = dialog(wallet, "setWithdrawCashPwd");

        enterPassword(dlg, "1111", "1112", phone, R.id.setPwd);
        assertEquals("两次密码输入不同，请输入相同的密码！", ShadowToast.getTextOfLatestToast());
        assertNull(merchant(phone).getString("cashPassword"));

        enterPassword(dlg, "1111", "1111", phone, R.id.setPwd);
        waitForToast("密码设置成功！");
        assertEquals("1111", merchant(phone).getString("cashPassword"));
        assertEquals(WithdrawCashFragment.class.getName(), nextScreen(wallet));

        NaviActivity withdraw = open(WithdrawCashFragment.class);
        click(withdraw.getWindow().getDecorView(), R.id.forget_pwd);
        enterPassword(dialog(withdraw, "intoResetPwd"), "2222", "2222", phone, R.id.btn_sure);
        waitForToast("重设密码成功！");
        assertEquals("2222", merchant(phone).getString("cashPassword"));
    }

    private static NaviActivity withdraw(String cash, String score, String pwd) {
        NaviActivity act = open(WithdrawCashFragment.class);
        View root = act.getWindow().getDecorView();
        type(root, R.id.alipay_edit, "wangwu@example.com");
        type(root, R.id.yu_e_edit, cash);
        type(root, R.id.jifen_edit, score);
        type(root, R.id.pwd_edit, pwd);
        ShadowToast.reset();
        click(root, R.id.commitBtn);
        return act;
    }

    @Test
    public void aWithdrawalLowersBalanceAndIntegralAndIsRecorded() {
        logIn("13800000072");
        JSONObject m = merchant("13800000072");
        BigDecimal balance = m.getBigDecimal("balance");
        int integral = m.getIntValue("integral");
        withdraw("100.50", "100", "654321");
        waitForToast("提现申请已提交");
        assertEquals(0, balance.subtract(new BigDecimal("100.50")).compareTo(m.getBigDecimal("balance")));
        assertEquals(integral - 100, m.getIntValue("integral"));

        NaviActivity records = open(WithdrawCashRecordFragment.class);
        ListView list = (ListView) records.findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("101.50", ((TextView) row.findViewById(R.id.jifen_num)).getText().toString());
        assertEquals("提现到支付宝: wangwu@example.com", ((TextView) row.findViewById(R.id.jifen_source)).getText().toString());
    }

    @Test
    public void aWithdrawalOverTheBalanceOrWithAWrongPasswordIsRefused() {
        logIn("13800000072");
        JSONObject m = merchant("13800000072");
        BigDecimal balance = m.getBigDecimal("balance");
        withdraw(balance.add(BigDecimal.ONE).toPlainString(), "", "654321");
        waitForToast("余额不足");
        withdraw("1", "", "000000");
        waitForToast("提现密码错误");
        assertEquals(0, balance.compareTo(m.getBigDecimal("balance")));
    }
}
