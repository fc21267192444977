package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static com.zalvonix.apparel.frg.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.frg.user.LoginFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    private static final String PHONE = "13800000007";

    private static String text(NaviActivity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsOpenFeedbackAndLogOut() {
        logIn(PHONE);
        NaviActivity act = open(SetFagment.class);
        click(act.getWindow().getDecorView(), R.id.feel_back_layout);
        assertEquals(FeelBackFragment.class.getName(), nextScreen(act));

        click(act.getWindow().getDecorView(), R.id.login_out);
        assertNull(GlobalBeans.getSelf().getCurUser().getUid());
        assertNull(GlobalBeans.getSelf().getCurUser().getPassword());
        assertEquals(LoginFrg.class.getName(), nextScreen(act));
        assertTrue(act.isFinishing());
    }

    @Test
    public void walletShowsBalanceAndIntegralAndOpensItsScreens() {
        logIn(PHONE);
        NaviActivity act = open(MyWalletFragment.class);
        waitFor(() -> text(act, R.id.balance).equals("3000.00"));
        assertEquals("500", text(act, R.id.jiFen));

        View root = act.getWindow().getDecorView();
        int[] entries = {R.id.chongzhi_btn, R.id.tixian_btn, R.id.tixian_info, R.id.jifen_layout, R.id.yu_e_layout};
        Class<?>[] screens = {TopUpFragment.class, WithdrawCashFragment.class, WithdrawCashRecordFragment.class,
                IntegralDetailsFragment.class, IntegralDetailsFragment.class};
        for (int i = 0; i < entries.length; i++) {
            click(root, entries[i]);
            assertEquals(screens[i].getName(), nextScreen(act));
        }
        // without a cash password, withdrawal first asks to set one
        HtPrefs.setHasCashPwd(act, false);
        click(root, R.id.tixian_btn);
        assertNull(nextScreen(act));
        assertNotNull(act.getSupportFragmentManager().findFragmentById(R.id.navi_container)
                .getChildFragmentManager().findFragmentByTag("setWithdrawCashPwd"));
    }

    /** 25 integral and 22 balance records: a second page loads when the list reaches its end. */
    @Test
    public void integralAndBalanceDetailsPage() {
        logIn(PHONE);
        for (String[] c : new String[][]{{"jifen", "积分明细", "25"}, {"yu_e", "余额明细", "22"}}) {
            NaviActivity act = open(IntegralDetailsFragment.class, "title", c[0]);
            assertEquals(c[1], text(act, R.id.navi_title));
            ListView list = (ListView) act.findViewById(R.id.listView);
            waitFor(() -> list.getAdapter().getCount() == 21);
            list.setSelection(20);
            waitFor(() -> list.getAdapter().getCount() == Integer.parseInt(c[2]));
        }
    }

    @Test
    public void notificationsListOrShowTheEmptyState() {
        logIn(PHONE);
        NaviActivity act = open(NotificationFragmnt.class);
        ListView list = (ListView) act.findViewById(R.id.notification_listView);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.GONE, act.findViewById(R.id.no_message_layout).getVisibility());

        logIn("13800000071");
        NaviActivity empty = open(NotificationFragmnt.class);
        waitFor(() -> empty.findViewById(R.id.no_message_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.notification_listView).getVisibility());
    }

    @Test
    public void helpCentreOpens() {
        NaviActivity act = open(HelpCentreFragment.class);
        assertEquals("帮助中心", text(act, R.id.navi_title));
        // the header and five questions
        assertEquals(6, ((ListView) act.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void feedbackIsSent() {
        logIn(PHONE);
        int before = TestSupport.server().store.list("feedbacks").size();
        NaviActivity act = open(FeelBackFragment.class);
        type(act.getWindow().getDecorView(), R.id.feedbackContentEdt, "希望多上新款");
        click(act.getWindow().getDecorView(), R.id.commitBtn);
        waitForToast("感谢您的反馈！");
        assertTrue(act.isFinishing());
        assertEquals("希望多上新款", TestSupport.server().store.list("feedbacks").getJSONObject(before).getString("content"));
    }

    @Test
    public void emptyOrBlankFeedbackIsNotSent() {
        logIn(PHONE);
        int before = TestSupport.server().store.list("feedbacks").size();
        NaviActivity act = open(FeelBackFragment.class);
        for (String content : new String[]{"", "  \n "}) {
            ShadowToast.reset();
            type(act.getWindow().getDecorView(), R.id.feedbackContentEdt, content);
            click(act.getWindow().getDecorView(), R.id.commitBtn);
            assertEquals("意见内容不能为空！", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(before, TestSupport.server().store.list("feedbacks").size());
    }
}
