/*
 * Robolectric tests of the merchant's personal area, run against the shared stub server. Most of
 * them log a merchant in through TestSupport, open a screen with the Screens helpers, and wait,
 * while the main looper idles, for loaded data to appear. They cover the personal tab, settings
 * and log-out, the wallet, the paged details lists, notifications with their empty state, the help
 * centre, and feedback, including an answer that arrives after its screen is destroyed.
 */
package com.zalvonix.apparel.frg;

import static com.zalvonix.apparel.TestSupport.logIn;
import static com.zalvonix.apparel.TestSupport.waitFor;
import static com.zalvonix.apparel.frg.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.frg.user.LoginFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalScreensTest {

    /**
     * Phone of the merchant whose server data the assertions below expect.
     */
    private static final String PHONE = "13800000007";

    /**
     * Looks the id up from the activity that act answers for root, not from root itself.
     */
    private static String text(View root, int id) {
        return ((TextView) act(root).findViewById(id)).getText().toString();
    }

    @Test
    public void thePersonalTabShowsNameAndApprovalStatusAndOpensItsScreens() throws Exception {
        logIn(PHONE);
        // Sets the locally stored status before the tab is built, so the tab starts from a known
        // value.
        GlobalBeans.getSelf().getCurUser().setMerchant_status(0);
        // Index 3 opens the main screen on the personal tab, as selectTab(3) does in the log-out
        // test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(AppConsts.EX_INDEX, 3);
        View tab = Robolectric.buildActivity(MainActivity.class, intent).setup().get().findViewById(R.id.realtabcontent);
        assertEquals("赵六服饰", text(tab, R.id.image_avatar));
        // the stored status first, then the server's
        waitFor(() -> text(tab, R.id.approve_text).equals("已认证"));
        // Pairs each clickable id with the fragment class at the same position in the list that
        // follows.
        opens(tab, new int[]{R.id.set_layout, R.id.jiFen_layout, R.id.system_layout, R.id.help_centre_layout},
                SetFagment.class, MyWalletFragment.class, NotificationFragmnt.class, HelpCentreFragment.class);
    }

    /** Log-out starts the main screen afresh, which asks for a log-in; its tabs are then the next merchant's. */
    @Test
    public void settingsOpenFeedbackAndLogOut() throws Exception {
        logIn(PHONE);
        View set = open(SetFagment.class);
        opens(set, new int[]{R.id.feel_back_layout}, FeelBackFragment.class);
        // Log-out must clear the user id and restart MainActivity in a fresh task.
        click(set, R.id.login_out);
        assertNull(GlobalBeans.getSelf().getCurUser().getUid());
        Intent restart = shadowOf(act(set)).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Both flags must be set; masking ignores any other flags the intent carries.
        int newTask = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(newTask, restart.getFlags() & newTask);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The fresh main screen, with no user, starts NaviActivity with LoginFrg.
        Intent toLogIn = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginFrg.class.getName(), toLogIn.getStringExtra(NaviActivity.EX_FRAGMENT));
        View login = Robolectric.buildActivity(NaviActivity.class, toLogIn).setup().get().findViewById(R.id.navi_container);
        type(login, R.id.editor_phone, "13800000002");
        click(login, R.id.login_fetch_captcha);
        waitForToast("验证码已发送");
        // The captcha is read from the server's store instead of an SMS.
        type(login, R.id.editor_captcha, TestSupport.server().store.captchaSentTo("13800000002"));
        click(login, R.id.btn_login);
        waitFor(act(login)::isFinishing);
        // The main screen left behind the log-in now switches to the personal tab, whose texts
        // must be the second merchant's.
        main.selectTab(3);
        View tab = main.findViewById(R.id.realtabcontent);
        waitFor(() -> text(tab, R.id.approve_text).equals("未申请"));
        assertEquals("* * *", text(tab, R.id.image_avatar));
    }

    @Test
    public void walletShowsBalanceAndIntegralAndOpensItsScreens() throws Exception {
        logIn(PHONE);
        View wallet = open(MyWalletFragment.class);
        // The balance comes from the server, so its text is waited for. The integral is asserted
        // without waiting, so it must be set by the time the balance is.
        waitFor(() -> text(wallet, R.id.balance).equals("3000.00"));
        assertEquals("500", text(wallet, R.id.jiFen));
        // The integral row and the balance row both open the details fragment.
        opens(wallet, new int[]{R.id.chongzhi_btn, R.id.tixian_btn, R.id.tixian_info, R.id.jifen_layout, R.id.yu_e_layout},
                TopUpFragment.class, WithdrawCashFragment.class, WithdrawCashRecordFragment.class,
                IntegralDetailsFragment.class, IntegralDetailsFragment.class);
    }

    /** 25 integral and 22 balance records: the second page loads when the list reaches its end. */
    @Test
    public void integralAndBalanceDetailsPage() throws Exception {
        logIn(PHONE);
        // Each row holds the title argument, the expected title and the final adapter count.
        for (String[] c : new String[][]{{"jifen", "积分明细", "25"}, {"yu_e", "余额明细", "22"}}) {
            View details = open(IntegralDetailsFragment.class, "title", c[0]);
            assertEquals(c[1], text(details, R.id.navi_title));
            ListView list = (ListView) details.findViewById(R.id.listView);
            // The first page is complete at 21 adapter items.
            waitFor(() -> list.getAdapter().getCount() == 21);
            // Selecting position 20, the last, brings the list to its end, which loads the second
            // page.
            list.setSelection(20);
            // After the second page the count reaches c[2]: 25 for integral, 22 for balance.
            waitFor(() -> list.getAdapter().getCount() == Integer.parseInt(c[2]));
            // its view made again, as on coming back from the back stack: the first page again
            Fragment frg = act(details).getSupportFragmentManager().findFragmentById(R.id.navi_container);
            act(details).getSupportFragmentManager().beginTransaction().detach(frg).attach(frg).commit();
            // Runs the committed transaction, which is posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // Reads through frg.getView(), because the rebuilt view replaces the one held in
            // details.
            waitFor(() -> ((ListView) frg.getView().findViewById(R.id.listView)).getAdapter().getCount() == 21);
        }
    }

    @Test
    public void notificationsListOrShowTheEmptyState() throws Exception {
        logIn(PHONE);
        View news = open(NotificationFragmnt.class);
        // The first merchant has two notifications, so the empty-state layout stays hidden.
        waitFor(() -> ((ListView) news.findViewById(R.id.notification_listView)).getAdapter().getCount() == 2);
        assertEquals(View.GONE, news.findViewById(R.id.no_message_layout).getVisibility());

        // A second merchant, whose screen must show the empty state and hide the list.
        logIn("13800000071");
        View none = open(NotificationFragmnt.class);
        waitFor(() -> none.findViewById(R.id.no_message_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.notification_listView).getVisibility());
    }

    @Test
    public void helpCentreOpens() {
        // Runs without a log-in.
        View help = open(HelpCentreFragment.class);
        assertEquals("帮助中心", text(help, R.id.navi_title));
        // the header and five questions
        assertEquals(6, ((ListView) help.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void feedbackIsSentButNotWhenEmptyOrBlank() throws Exception {
        logIn(PHONE);
        JSONArray stored = TestSupport.server().store.list("feedbacks");
        // Counted first, so the later check holds however much feedback earlier tests stored.
        int before = stored.size();
        View feedback = open(FeelBackFragment.class);
        // Empty and whitespace-only content both get the empty-content toast.
        for (String content : new String[]{"", "  \n "}) {
            type(feedback, R.id.feedbackContentEdt, content);
            click(feedback, R.id.commitBtn);
            assertEquals("意见内容不能为空！", ShadowToast.getTextOfLatestToast());
        }
        // Neither rejected attempt reached the server.
        assertEquals(before, stored.size());

        type(feedback, R.id.feedbackContentEdt, "希望多上新款");
        click(feedback, R.id.commitBtn);
        waitForToast("感谢您的反馈！");
        // A successful send closes the screen.
        assertTrue(act(feedback).isFinishing());
        // The new feedback is stored right after the entries counted before.
        assertEquals("希望多上新款", stored.getJSONObject(before).getString("content"));
    }

    /** The answer comes after the merchant left the screen: it is shown, and nothing fails. */
    @Test
    public void feedbackAnsweredAfterTheScreenIsLeft() throws Exception {
        logIn(PHONE);
        // Built with a controller so its lifecycle can be driven through to destroy.
        ActivityController<NaviActivity> screen = Robolectric.buildActivity(NaviActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NaviActivity.class)
                        .putExtra(NaviActivity.EX_FRAGMENT, FeelBackFragment.class.getName())).setup();
        type(screen.get().findViewById(R.id.navi_container), R.id.feedbackContentEdt, "希望多上新款");
        // the server answers once the screen is gone
        synchronized (TestSupport.server().store) {
            // Holding the store's lock across the click and the destroy is what holds back the
            // server's answer until the screen is gone.
            screen.get().findViewById(R.id.commitBtn).performClick();
            screen.pause().stop().destroy();
        }
        // waitFor idles the looper, so an exception thrown while handling the late answer would
        // fail the test here.
        waitForToast("感谢您的反馈！");
    }
}
