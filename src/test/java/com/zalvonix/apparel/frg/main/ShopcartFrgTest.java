/*
 * Covers the cart tab of merchant m1005: how it lists grouped entries, updates totals and numbers,
 * counts down the reservation time, deletes by swipe, refreshes on time-out, enforces number
 * limits and handles a replaced session. Each test starts from the same three stored entries, two
 * of the T恤 and one of the 牛仔裤, opens the cart, and checks both the shown rows and the stored
 * entries. The totals traced here take T恤 s5001a at 99.00, s5001b at 109.00 and 牛仔裤 at 159.00.
 */
package com.zalvonix.apparel.frg.main;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static com.zalvonix.apparel.frg.main.CartFixture.add;
import static com.zalvonix.apparel.frg.main.CartFixture.entry;
import static com.zalvonix.apparel.frg.main.CartFixture.openCart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvonix.apparel.CountDownTimerController;
import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.dialog.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ShopcartFrgTest {

    private static final String UID = "m1005";

    private String shirt, jeans;

    @Before
    public void setUp() {
        CartFixture.login(UID, 300, 5000);
        // Only the ids of the s5001a and s5002b entries are kept, because the tests look them up
        // again in the store.
        shirt = add("s5001a", 2, "buyout");
        add("s5001b", 1, "consignment");
        jeans = add("s5002b", 1, "buyout");
    }

    /** Flat rows: 0 T恤, 1 its s5001a entry, 2 its s5001b entry, 3 牛仔裤, 4 its entry. */
    private static View row(ShopcartFrg frg, int position) {
        // Turns a flat position into a child index of the on-screen list; a row that is scrolled
        // off screen gives null.
        return frg.listView.getChildAt(position - frg.listView.getFirstVisiblePosition());
    }

    /** Clicks, then lets the main looper run what the click posted. */
    static void click(View view) {
        // Package-private and static so the payment dialog tests reuse it.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCartChangesANumberAndCountsDown() {
        ShopcartFrg frg = openCart(2);
        assertEquals("纯棉T恤", text(row(frg, 0), R.id.goodsName));
        assertEquals("2", text(row(frg, 1), R.id.num));
        // integral back per piece
        assertEquals("返10积分", text(row(frg, 1), R.id.back_jiFen));
        assertEquals("¥ 109.00", text(row(frg, 2), R.id.current_price));
        // 2 x 99.00 + 109.00 + 159.00 = 466.00.
        assertEquals("总计 ¥466.00", frg.goodsMaxPrice.getText().toString());
        assertEquals("请在", frg.text.getText().toString());
        // The countdown shows 29 or 30 minutes, depending on when the first tick ran.
        assertTrue(frg.time_text.getText().toString().matches("(29|30)分 \\d+秒"));

        click(row(frg, 4).findViewById(R.id.add_num));
        // With a second 牛仔裤 the total rises by 159.00, to 625.00, once the server has stored the
        // new number.
        waitFor(() -> "总计 ¥625.00".equals(frg.goodsMaxPrice.getText().toString()));
        assertEquals(2, entry(jeans).getIntValue("number"));
        assertEquals("2", text(row(frg, 4), R.id.num));

        // a countdown finished by force starts again for the same time
        CountDownTimerController controller = CountDownTimerController.getSelf();
        controller.initCountDownTimer(60000);
        controller.setCountDownTimerFinish();
        // Cleared first, so the check sees a tick of the restarted timer and not a leftover text.
        frg.time_text.setText("");
        controller.initCountDownTimer(60000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second into a 60-second timer shows 0 minutes 59 seconds.
        assertEquals("0分 59秒", frg.time_text.getText().toString());
    }

    /** Goods added while another tab shows are listed when the cart tab is selected again. */
    @Test
    public void reloadsEachTimeItsTabIsSelected() {
        ShopcartFrg frg = openCart(2);
        MainActivity main = (MainActivity) frg.getActivity();
        main.selectTab(0);
        add("s5002a", 1, "buyout");
        main.selectTab(2);
        // The new s5002a entry joins the 牛仔裤 group, as its second child next to s5002b.
        waitFor(() -> frg.listView.getExpandableListAdapter().getGroupCount() == 2
                && frg.listView.getExpandableListAdapter().getChildrenCount(1) == 2);
    }

    /** Turning the phone re-creates the main screen: the tab it showed shows alone, and tabs still switch. */
    @Test
    public void aRecreatedMainScreenShowsOneTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().selectTab(2);
        MainActivity main = controller.recreate().get();
        ViewGroup content = (ViewGroup) main.findViewById(R.id.realtabcontent);
        // After recreation, each selected tab's fragment must own the only view in the content
        // container, with no restored view left beside it.
        for (int tab : new int[]{2, 0}) {
            main.selectTab(tab);
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
            assertEquals(tab == 2 ? ShopcartFrg.class : HomePageFrg.class, shown.getClass());
            assertEquals(1, content.getChildCount());
            assertSame(shown.getView(), content.getChildAt(0));
        }
    }

    @Test
    public void aSwipeRevealsDeleteWhichDeletesTheEntry() {
        ShopcartFrg frg = openCart(2);
        View row = row(frg, 1);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        frg.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        frg.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 150, y, 0));
        // A leftward drag from x 300 to 20 within 100 ms on row 1 opens the delete popup.
        frg.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 20, y, 0));
        TextView delete = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("删除", delete.getText().toString());

        click(delete);
        ConfirmDialog dlg = (ConfirmDialog) frg.getChildFragmentManager().findFragmentByTag("deleteDlg");
        click(dlg.getView().findViewById(R.id.dlgbtn_right));
        // With the s5001a entry deleted, 109.00 + 159.00 = 268.00 is left.
        waitFor(() -> "总计 ¥268.00".equals(frg.goodsMaxPrice.getText().toString()));
        assertNull(entry(shirt));
        // The s5001b entry has moved up into flat row 1.
        assertEquals("1", text(row(frg, 1), R.id.num));
    }

    @Test
    public void aTimeOutRefreshesTheCartFromStock() {
        // An addedAt of 0 puts the entry's reservation far past its time, so the cart opens
        // already timed out.
        entry(shirt).put("addedAt", 0);
        entry(jeans).put("number", 3);
        ShopcartFrg frg = openCart(2);
        assertEquals("超时了！", frg.time_text.getText().toString());
        // The time-out notice is shown on the fragment's own manager, not its child manager.
        ConfirmDialog dlg = (ConfirmDialog) frg.getFragmentManager().findFragmentByTag("timeOut");
        click(dlg.getView().findViewById(R.id.dlgbtn_right));
        waitFor(() -> frg.listView.getExpandableListAdapter().getGroupCount() == 1);
        // The stock test below caps 牛仔裤 s5002b at 2, so the stored number of 3 exceeds it; the
        // refresh drops the entry and its group.
        assertNull(entry(jeans));
        assertEquals("请在", frg.text.getText().toString());
    }

    @Test
    public void refusesNothingSelectedAndNumbersBelowOneOrBeyondStock() {
        ShopcartFrg frg = openCart(2);
        // Clearing the selection makes the total 0 and leaves nothing to pay.
        click(frg.getView().findViewById(R.id.textView));
        assertEquals("总计 ¥0", frg.goodsMaxPrice.getText().toString());
        click(frg.goToPay);
        assertEquals("请选择进货车订单！", ShadowToast.getTextOfLatestToast());

        // A minus at 1 keeps 1 and shows no toast, as the last check confirms.
        click(row(frg, 4).findViewById(R.id.minus_num));
        click(row(frg, 4).findViewById(R.id.add_num));
        waitFor(() -> "2".equals(text(row(frg, 4), R.id.num)));
        click(row(frg, 4).findViewById(R.id.add_num));
        // The server refuses a third, so the stored and shown numbers stay 2.
        waitFor(() -> "库存不足，最多可购买2件".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, entry(jeans).getIntValue("number"));
        assertEquals("2", text(row(frg, 4), R.id.num));
        assertTrue(!ShadowToast.showedToast("数量不能小于1"));
    }

    @Test
    public void aReplacedSessionPromptsForLogInOnce() {
        ShopcartFrg frg = openCart(2);
        // a later log-in of the same merchant elsewhere; this phone keeps the session it had
        CurrentUser user = GlobalBeans.getSelf().getCurUser();
        String session = user.getPassword();
        TestSupport.logIn(CartFixture.merchant(UID).getString("phone"));
        // Logging in again gives the merchant a new session, while this phone keeps the password
        // of the old one.
        user.setPassword(session);
        for (int i = 0; i < 2; i++) {
            click(frg.goToPay);
            // Waits for the button to be enabled again, so the second click makes its own request.
            waitFor(frg.goToPay::isEnabled);
        }
        long prompts = frg.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).count();
        // Two refused requests still leave exactly one log-in prompt.
        assertEquals(1, prompts);
        assertEquals("已在其它手机上登录，是否重新登录？",
                text(frg.getChildFragmentManager().findFragmentByTag("hintLoginDlg").getView(), R.id.dlg_desc));
    }
}
