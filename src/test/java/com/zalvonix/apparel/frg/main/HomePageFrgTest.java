/*
 * Drives MainActivity and NaviActivity against the stub server, with a tall screen qualifier so
 * that several list rows are laid out and reachable through getChildAt. setUp keeps the store's
 * cartItems as JSON text, and restoreCart puts a parsed copy back after each test, so adding to
 * the cart leaves the next test the seeded cart. Tests that need more specials or goods add copies
 * of the first seeded record with new uuids and remove them in finally. next launches whatever
 * activity a screen started, click performs a click and runs the main looper, and homeList waits
 * for the home list to reach a row count.
 */
package com.zalvonix.apparel.frg.main;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.biz.CurrentUser;
import com.zalvonix.apparel.frg.GoodsInformationFragment;
import com.zalvonix.apparel.frg.HomePageSecondFragment;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.widget.AutoBanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;

import stubserver.StubServer;

/**
 * The start, the home list, a special's goods and adding goods to the cart, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomePageFrgTest {

    private StubServer server;
    private CurrentUser user;
    /**
     * JSON text of cartItems at setUp, used both to restore the cart and to prove a refused add
     * changed nothing.
     */
    private String cart;
    /**
     * The goods details activity that openColorSizeDialog opened, kept so that tests can read its
     * views after the dialog is shown.
     */
    private NaviActivity goods;

    @Before
    public void setUp() {
        server = TestSupport.server();
        user = GlobalBeans.getSelf().getCurUser();
        // Kept as text, so later changes to the live array cannot alter the snapshot.
        cart = server.store.list("cartItems").toJSONString();
    }

    @After
    public void restoreCart() {
        // A newly parsed array replaces the list, dropping every entry added during the test.
        server.store.data.put("cartItems", JSON.parseArray(cart));
    }

    private void logIn() {
        TestSupport.logIn("13800000001");
    }

    /** The activity that {@code from} started, launched as Android would. */
    private NaviActivity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Robolectric's getNextStartedActivity takes the intent off the queue, so each call
        // launches a different started activity.
        return Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
    }

    private static void click(View view) {
        view.performClick();
        // Idling the main looper runs work the click posted, such as a started activity or a shown
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity act, int id) {
        return text(act.getWindow().getDecorView(), id);
    }

    /** The home list once it shows the given number of rows (with the banner header and any footer). */
    private static ListView homeList(Activity main, int rows) {
        ListView list = (ListView) main.findViewById(R.id.hp_listview);
        // The row count includes the banner header. More than two laid-out children ensures rows 1
        // and 2 can be read.
        waitFor(() -> list.getAdapter().getCount() == rows && list.getChildCount() > 2);
        return list;
    }

    @Test
    public void startsWithLogInWithoutAUserThenShowsBannersAndSpecials() {
        // With no uid there is no user, so MainActivity starts NaviActivity on the log-in screen.
        user.setUid(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        NaviActivity login = next(main.get());
        assertTrue(login.getSupportFragmentManager().findFragmentById(R.id.navi_container) instanceof LoginFrg);

        logIn();
        // Pausing and resuming after the log-in makes the main screen load for the user: one
        // header and three specials.
        main.pause().resume();
        ListView list = homeList(main.get(), 1 + 3);
        waitFor(() -> ((AutoBanner) main.get().findViewById(R.id.auto_banner)).getAdapter().getCount() == 3);
        assertEquals("春装上新专场", text(list.getChildAt(1), R.id.introduce_text));
        // Row 1 is running and counts down to its end, while row 2 has not begun and counts down
        // to its start.
        assertTrue(text(list.getChildAt(1), R.id.surplus_time_text).startsWith("距离结束时间还剩："));
        assertTrue(text(list.getChildAt(2), R.id.surplus_time_text).startsWith("距离开始时间还剩："));
    }

    @Test
    public void homeListPagesUntilTheLastPage() {
        JSONArray specials = server.store.list("specials");
        int seeded = specials.size();
        // 20 copies on top of the seeded specials make 23 in all (3 + 20).
        for (int i = 0; i < 20; i++) {
            JSONObject special = new JSONObject(new HashMap<>(specials.getJSONObject(0)));
            special.put("specialUuid", "extra" + i);
            specials.add(special);
        }
        try {
            logIn();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The first page shows the header, 20 specials and a footer: 22 rows.
            ListView list = homeList(main, 1 + 20 + 1);
            ListAdapter adapter = list.getAdapter();
            // Asking for the footer's view is what makes the list load the next page.
            adapter.getView(adapter.getCount() - 1, null, list);
            // page 2 of 2: all rows and no footer asking for more
            waitFor(() -> list.getAdapter().getCount() == 1 + 23);
        } finally {
            // Only the added copies are cleared, by index, so the seeded specials stay for the
            // other tests.
            specials.subList(seeded, specials.size()).clear();
        }
    }

    @Test
    public void aRunningSpecialShowsItsGoodsAndCountdownAnUpcomingOneOnlyAlerts() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = homeList(main, 1 + 3);
        // The upcoming special only alerts and starts no activity.
        click(list.getChildAt(2));
        assertEquals("活动还没开始，请耐心等待！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(main).getNextStartedActivity());

        click(list.getChildAt(1));
        NaviActivity second = next(main);
        assertTrue(second.getSupportFragmentManager().findFragmentById(R.id.navi_container) instanceof HomePageSecondFragment);
        assertEquals("春装上新专场", text(second, R.id.navi_title));
        GridView grid = (GridView) second.findViewById(R.id.header_gridView);
        // Two header cells and the special's two goods. Four laid-out children means getChildAt(2)
        // is the first goods cell.
        waitFor(() -> grid.getAdapter().getCount() == 2 + 2 && grid.getChildCount() == 4);
        assertEquals("距离结束时间还剩：", text(second, R.id.tishi));
        assertTrue(Integer.parseInt(text(second, R.id.day_text)) > 0);
        assertEquals("¥299", text(grid.getChildAt(2), R.id.current_price));
        assertEquals("剩余18件", text(grid.getChildAt(2), R.id.text2));

        click(grid.getChildAt(2));
        Intent opened = shadowOf(second).getNextStartedActivity();
        assertEquals(GoodsInformationFragment.class.getName(), opened.getStringExtra(NaviActivity.EX_FRAGMENT));
        assertEquals("g2001", opened.getStringExtra("GoodsUuid"));
    }

    @Test
    public void aSpecialsGoodsPageUntilTheLastPage() {
        JSONArray goods = server.store.list("goods");
        int seeded = goods.size();
        // 43 copies on top of the 2 seeded goods make 45, which takes three pages of 20.
        for (int i = 0; i < 43; i++) {
            JSONObject extra = new JSONObject(new HashMap<>(goods.getJSONObject(0)));
            extra.put("goodsUuid", "extra" + i);
            goods.add(extra);
        }
        try {
            logIn();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(homeList(main, 1 + 3).getChildAt(1));
            GridView grid = (GridView) next(main).findViewById(R.id.header_gridView);
            // two header cells, 20 goods and the footer; then 40 and the footer; then all 45 goods
            for (int shown : new int[]{20 + 1, 40 + 1}) {
                waitFor(() -> grid.getAdapter().getCount() == 2 + shown);
                // Requesting the last view, the footer, triggers the next page's load, first at 21
                // goods cells and then at 41.
                grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
            }
            waitFor(() -> grid.getAdapter().getCount() == 2 + 45);
        } finally {
            goods.subList(seeded, goods.size()).clear();
        }
    }

    /** The details of goods g2001 and its colour/size dialog. */
    private View openColorSizeDialog() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NaviActivity.class)
                .putExtra(NaviActivity.EX_FRAGMENT, GoodsInformationFragment.class.getName())
                .putExtra("GoodsUuid", "g2001");
        goods = Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
        waitFor(() -> "修身风衣 春款中长款".equals(text(goods, R.id.goods_name_text)));
        click(goods.findViewById(R.id.addShopcart));
        return ((android.support.v4.app.DialogFragment) goods.getSupportFragmentManager()
                .findFragmentById(R.id.navi_container).getChildFragmentManager()
                .findFragmentByTag("checkSizeAndColor")).getView();
    }

    private static void choose(View dialog, int colour, int size) {
        GridView colours = (GridView) dialog.findViewById(R.id.color_grid);
        GridView sizes = (GridView) dialog.findViewById(R.id.size_grid);
        // Position and id are both the index, as for an item click in the grid.
        colours.performItemClick(colours.getChildAt(colour), colour, colour);
        sizes.performItemClick(sizes.getChildAt(size), size, size);
    }

    @Test
    public void goodsDetailsChooseColourSizeNumberAndAddToCart() {
        logIn();
        View dialog = openColorSizeDialog();
        assertEquals("299.0", text(goods, R.id.goods_price_text));
        assertEquals("329.0", text(goods, R.id.goods_second_price_text));

        choose(dialog, 0, 1);
        assertEquals("已选：\"卡其\"  \"L\"", text(dialog, R.id.text1));
        assertEquals("库存 6件", text(dialog, R.id.kucun));
        // Two presses raise the number to 3, which is the number the cart entry must hold.
        click(dialog.findViewById(R.id.add_num));
        click(dialog.findViewById(R.id.add_num));
        // The consignment choice switches the dialog to the second price, 329.0.
        click(dialog.findViewById(R.id.daixiao));
        assertEquals("¥329.0", text(dialog, R.id.price));
        click(dialog.findViewById(R.id.intoShopCart));
        waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));

        JSONObject entry = server.store.find("cartItems", "skuUuid", "k2002");
        assertEquals("m1001", entry.getString("uid"));
        assertEquals(3, entry.getIntValue("number"));
        assertEquals("consignment", entry.getString("mode"));
    }

    @Test
    public void refusesWithoutColourOrSizeAndBeyondTheStock() {
        logIn();
        View dialog = openColorSizeDialog();
        click(dialog.findViewById(R.id.intoShopCart));
        assertEquals("请选择商品颜色和尺码！", ShadowToast.getTextOfLatestToast());
        GridView colours = (GridView) dialog.findViewById(R.id.color_grid);
        // With a colour but no size, a different toast asks for the size.
        colours.performItemClick(colours.getChildAt(2), 2, 2);
        click(dialog.findViewById(R.id.intoShopCart));
        assertEquals("请选择商品尺码！", ShadowToast.getTextOfLatestToast());

        choose(dialog, 2, 0);
        // This colour and size have 2 in stock. Two presses ask for 3, which the server refuses,
        // leaving the cart exactly as in the snapshot.
        assertEquals("库存 2件", text(dialog, R.id.kucun));
        click(dialog.findViewById(R.id.add_num));
        click(dialog.findViewById(R.id.add_num));
        click(dialog.findViewById(R.id.intoShopCart));
        waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(cart, server.store.list("cartItems").toJSONString());
    }

    /** A row's countdown stops when its view shows another special and when the home screen goes. */
    @Test
    public void aRowsCountdownStopsWhenItsViewIsReboundOrTheScreenGoes() {
        JSONArray specials = server.store.list("specials");
        JSONObject ended = new JSONObject(new HashMap<>(specials.getJSONObject(0)));
        ended.put("specialUuid", "ended");
        // An end time in the past makes this special's row show the ended text. The list then has
        // one header and four specials.
        ended.put("endTime", "2020-01-01 00:00:00");
        specials.add(ended);
        try {
            logIn();
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            ListView list = homeList(main.get(), 1 + 4);
            View row = list.getChildAt(1);
            // Row 1's view is rebound to position 4, the ended special. After two seconds it must
            // still show the ended text, so the old special's countdown no longer writes into that
            // view.
            list.getAdapter().getView(4, row, list);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("活动已经结束了！", text(row, R.id.surplus_time_text));

            View upcoming = list.getChildAt(2);
            // After the activity is destroyed, the upcoming row's text must stay frozen through
            // two seconds of posted ticks.
            main.pause().stop().destroy();
            String shown = text(upcoming, R.id.surplus_time_text);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(shown, text(upcoming, R.id.surplus_time_text));
        } finally {
            specials.remove(ended);
        }
    }

    /** The main screen re-created on another tab closes before the home tab has shown. */
    @Test
    public void aMainScreenRecreatedOnAnotherTabClosesBeforeHomeShows() {
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Switching to tab 2 and then re-creating and closing the screen. The test passes if this
        // throws nothing, although the home tab never showed.
        main.get().selectTab(2);
        main.recreate().pause().stop().destroy();
    }

    /** A replaced session's answer to adding goods prompts for log-in over the dialog; declining closes both. */
    @Test
    public void aReplacedSessionPromptsForLogInWhenAddingToTheCart() {
        logIn();
        // The old session is kept, the user logs in again, and the old one is put back, so adding
        // to the cart gets the replaced-session answer.
        String session = user.getPassword();
        View dialog = openColorSizeDialog();
        logIn();
        user.setPassword(session);
        choose(dialog, 0, 1);
        click(dialog.findViewById(R.id.intoShopCart));
        Fragment details = goods.getSupportFragmentManager().findFragmentById(R.id.navi_container);
        DialogFragment colourSize = (DialogFragment) details.getChildFragmentManager().findFragmentByTag("checkSizeAndColor");
        waitFor(() -> colourSize.getChildFragmentManager().findFragmentByTag("hintLoginDlg") != null);
        View prompt = colourSize.getChildFragmentManager().findFragmentByTag("hintLoginDlg").getView();
        assertEquals("已在其它手机上登录，是否重新登录？", text(prompt, R.id.dlg_desc));
        // The left button declines the log-in, and the colour/size dialog must be gone from the
        // details screen too.
        click(prompt.findViewById(R.id.dlgbtn_left));
        assertNull(details.getChildFragmentManager().findFragmentByTag("checkSizeAndColor"));
    }

    /** A running special's countdown ends with its screen. */
    @Test
    public void aSpecialsCountdownStopsWhenItsScreenGoes() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(homeList(main, 1 + 3).getChildAt(1));
        ActivityController<NaviActivity> second = Robolectric.buildActivity(NaviActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        TextView seconds = (TextView) second.get().findViewById(R.id.second_text);
        String shown = seconds.getText().toString();
        second.pause().stop().destroy();
        // Three seconds of idling after destroy must leave the seconds text as it was, so no tick
        // reaches the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, seconds.getText().toString());
    }
}
