/*
 * Drives the order tab of the main screen, a three-page pager of inventory, work-off and return
 * lists, against the stub server, and checks both what the lists show and what the server's store
 * holds afterwards. Each test starts from a fresh log-in and a newly built main screen, finds list
 * rows by the exact texts they show, and waits on the main looper until network answers have bound
 * them. The helpers read the pager's pages by their fragment tags, and dialogs from each page's
 * own child fragment manager. Store objects read through line() are checked again after an action,
 * so those checks see the server's later changes to them.
 */
package com.zalvonix.apparel.frg.main;

import static com.zalvonix.apparel.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.TestSupport;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.act.NaviActivity;
import com.zalvonix.apparel.dialog.BaseDialog;
import com.zalvonix.apparel.dialog.OrderFinishBuyOutDlg;
import com.zalvonix.apparel.dialog.OrderFinishProxySale;
import com.zalvonix.apparel.dialog.OrderFinishWorkOffDlg;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The order tab of merchant m1006 (seeded orders o6001, o6002 and returns r6001 passed, r6002 refused). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrderFrgTest {

    private StubServer server;
    private MainActivity act;

    @Before
    public void setUp() {
        server = TestSupport.server();
        TestSupport.logIn("13800000006");
        openOrderTab();
    }

    private void openOrderTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(AppConsts.EX_INDEX, 1);
        // Each call builds a new activity and replaces act, so later page() and dialog() lookups
        // see only the newest screen and its freshly loaded lists.
        act = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private Fragment page(int position) {
        // FragmentPagerAdapter tags each page it adds as android:switcher:<pager id>:<position>;
        // this is null for a page the pager has not yet created.
        return act.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
    }

    /**
     * Collects, depth first and parent before children, the text of every TextView in the subtree
     * into out, including EditTexts and buttons, since they are TextViews too.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** The row on screen in the list that shows all the texts, or null. */
    private static View row(View root, int listId, String... wanted) {
        ViewGroup list = root == null ? null : (ViewGroup) root.findViewById(listId);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Matching is on whole texts, so a wanted "2" matches only a TextView showing exactly
            // "2", not one showing "20240601001". Only children that exist on screen are searched.
            if (texts(list.getChildAt(i), new ArrayList<>()).containsAll(Arrays.asList(wanted))) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View waitForRow(Supplier<View> root, int listId, String... wanted) {
        waitFor(() -> {
            // Each poll runs 20 ms of main-looper time so posted network callbacks can bind the
            // list, and root is fetched again because the page's view may be created or replaced
            // meanwhile.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return row(root.get(), listId, wanted) != null;
        });
        return row(root.get(), listId, wanted);
    }

    private View waitForRow(int page, int listId, String... wanted) {
        // Covers both a page the pager has not created yet and one whose view has been dropped, by
        // passing a null root.
        return waitForRow(() -> page(page) == null ? null : page(page).getView(), listId, wanted);
    }

    private static void click(View v, int id) {
        v.findViewById(id).performClick();
        // Runs the work the click posted, such as a dialog's show transaction, before the caller
        // looks for its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DialogFragment dialog(int page, String tag) {
        // DialogFragment.show commits a transaction, so the looper must run before the tag can be
        // found in the page's child fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) page(page).getChildFragmentManager().findFragmentByTag(tag);
    }

    private JSONObject line(String order, String line) {
        // Returns the store's own line object, not a copy read at this moment; the tests read it
        // again after an action to see the server's changes.
        for (Object l : server.store.find("orders", "orderUuid", order).getJSONArray("lines")) {
            if (line.equals(((JSONObject) l).getString("buyItemUuid"))) {
                return (JSONObject) l;
            }
        }
        return null;
    }

    private void waitForToast(String text) {
        // Polls rather than checking once because the toast is shown only after the server has
        // answered.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void threePagesListTheOrdersAndSwitchByTabAndSwipe() {
        waitForRow(0, R.id.inventoryListView, "条纹衬衫", "白色", "L");
        View tab3 = act.findViewById(R.id.tab3);
        tab3.performClick();
        ViewPager pager = (ViewPager) act.findViewById(R.id.viewPager);
        // Tab 3 maps to pager position 1, and its selection marker tab_3 shows while tab_2 is
        // hidden.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tab_3).getVisibility());
        assertEquals(View.GONE, act.findViewById(R.id.tab_2).getVisibility());
        waitForRow(1, R.id.workoffListView, "针织开衫", "2", "已完成");
        // Lets the pager settle on page 1 before the drag starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pager.getWidth() - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of width/11 each drag leftwards from W-10 to W/11-10 within 100 ms, far
            // and fast enough for the pager to page to position 2.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, pager.getWidth() - 10 - i * pager.getWidth() / 11f, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10, y, 0));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, act.findViewById(R.id.tab_4).getVisibility());
        waitForRow(2, R.id.sendBackListView, "针织开衫", "质量问题", "通过");

        // A paid order shows in the inventory on the pay-success broadcast.
        JSONObject order = JSONObject.parseObject("{orderUuid:'o6009',merchant:'m1006',orderNumber:'20240609009',lines:[{buyItemUuid:'l6009',"
                + "goodsName:'新款T恤',buyType:'buyout',buyPrice:39,number:1,sku:{goods_color:'黑色',goods_size:'M'}}]}");
        // The stub server works on the same store from its own thread, so writes lock the store
        // object.
        synchronized (server.store) {
            server.store.list("orders").add(order);
        }
        // The broadcast alone must make the inventory page reload and show the new order's line.
        act.sendBroadcast(new Intent(AppConsts.BROADCAST_ACTION));
        waitForRow(0, R.id.inventoryListView, "新款T恤", "黑色");
    }

    @Test
    public void detailsShowTheOrdersLinesAndLogistics() {
        click(waitForRow(0, R.id.inventoryListView, "20240601001"), R.id.orderDetails);
        Intent intent = shadowOf(act).getNextStartedActivity();
        // Robolectric records started activities instead of launching them, so the details screen
        // is built by hand from the recorded intent.
        NaviActivity details = Robolectric.buildActivity(NaviActivity.class, intent).setup().get();
        View root = details.findViewById(R.id.navi_container);
        waitForRow(() -> root, R.id.OrderDetailslistView, "20240601001", "顺丰速运 SF1000000001");
        assertTrue(row(root, R.id.OrderDetailslistView, "条纹衬衫", "白色", "L", "¥ 59.90") != null);
        assertTrue(row(root, R.id.wuliuListView, "已签收", "2024-06-03 10:20") != null);
        assertTrue(row(root, R.id.wuliuListView, "已发货", "2024-06-01 09:00") != null);
    }

    @Test
    public void workOffMovesTheChosenNumberFromInventoryToWorkOff() {
        View row = waitForRow(0, R.id.inventoryListView, "条纹衬衫");
        JSONObject line = line("o6001", "l6001");
        int stock = line.getIntValue("number");
        int done = line.getIntValue("workOff");
        click(row, R.id.buttton1);
        // The work-off dialog opens at the line's whole number, so one minus picks stock - 1; for
        // example, a stock of 2 picks 1.
        View dlg = dialog(0, "workOff").getView();
        click(dlg, R.id.minus_num);
        click(dlg, R.id.dlgbtn_right);
        waitForToast("已核销" + (stock - 1) + "件");
        // Whatever the seeded stock, stock - (stock - 1) leaves exactly 1 in the inventory.
        assertEquals(1, line.getIntValue("number"));
        assertEquals(done + stock - 1, line.getIntValue("workOff"));

        // A new screen reloads both lists from the server, proving the change was stored and not
        // only shown.
        openOrderTab();
        waitForRow(0, R.id.inventoryListView, "条纹衬衫", "1");
        act.findViewById(R.id.tab3).performClick();
        waitForRow(1, R.id.workoffListView, "条纹衬衫", String.valueOf(done + stock - 1));
    }

    @Test
    public void aReturnIsReviewedThenTakesAWaybillNumber() {
        View row = waitForRow(0, R.id.inventoryListView, "牛仔裤");
        JSONObject line = line("o6001", "l6002");
        int stock = line.getIntValue("number");
        click(row, R.id.buttton2);
        View dlg = dialog(0, "consignment_returnGoods").getView();
        click(dlg, R.id.minus_num);
        click(dlg, R.id.dlgbtn_right);
        waitForToast("退货申请已提交，等待审核");
        assertEquals(1, line.getIntValue("number"));
        String number = String.valueOf(stock - 1);

        openOrderTab();
        waitForRow(0, R.id.inventoryListView, "牛仔裤", "1");
        act.findViewById(R.id.tab4).performClick();
        // The same return is first listed as under review, and clicking its import area only opens
        // the hintInfo notice.
        click(waitForRow(2, R.id.sendBackListView, "牛仔裤", "质量问题", number, "审核中"), R.id.importLayout);
        assertEquals("退货申请审核中，请通过后再试！", desc(dialog(2, "hintInfo")));

        // A second load finds the return passed, so the waybill dialog opens this time.
        openOrderTab();
        act.findViewById(R.id.tab4).performClick();
        row = waitForRow(2, R.id.sendBackListView, "牛仔裤", "质量问题", number, "通过");
        click(row, R.id.importLayout);
        View waybill = dialog(2, "writeOrderNum").getView();
        // Submitting with the number field empty is refused with a toast, and the dialog stays
        // open for the retry below.
        click(waybill, R.id.dlgbtn_right);
        assertEquals("订单号不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) waybill.findViewById(R.id.edt_order_num)).setText("SF2000000002");
        click(waybill, R.id.dlgbtn_right);
        TextView shown = (TextView) row.findViewById(R.id.orderNum);
        waitFor(() -> "SF2000000002".equals(shown.getText().toString()));
        assertFalse(row.findViewById(R.id.importLayout).isEnabled());
        // The newest return in the store is the one just filed, and its refundNumber is the stock
        // - 1 picked in the dialog.
        JSONObject ret = server.store.list("returns").getJSONObject(server.store.list("returns").size() - 1);
        assertEquals("SF2000000002", ret.getString("waybillNumber"));
        assertEquals(stock - 1, ret.getIntValue("refundNumber"));

        // the row's view, bound again for a return without a waybill, takes one
        ListView list = (ListView) page(2).getView().findViewById(R.id.sendBackListView);
        // Rebinds the recycled row view to another position, so the adapter must reset both the
        // shown number and the enabled state it set for the previous return.
        list.getAdapter().getView(list.getPositionForView(row(page(2).getView(), R.id.sendBackListView, "代销退款")), row, list);
        assertEquals("", shown.getText().toString());
        assertTrue(row.findViewById(R.id.importLayout).isEnabled());
    }

    @Test
    public void theDialogsKeepTheQuantityBetweenOneAndTheLinesNumber() {
        BaseDialog[] dialogs = {new OrderFinishWorkOffDlg().setData("o6001", "l6001", 2),
                new OrderFinishBuyOutDlg().setData("o6001", "l6001", 2), new OrderFinishProxySale().setData("o6001", "l6002", 2)};
        for (BaseDialog d : dialogs) {
            d.show(act.getSupportFragmentManager(), "quantity");
            shadowOf(Looper.getMainLooper()).idle();
            TextView num = (TextView) d.getView().findViewById(R.id.num);
            click(d.getView(), R.id.add_num);
            // With a line number of 2, add stays at 2 and two minuses go 2 to 1 to 1, so the
            // quantity is held inside 1..2.
            assertEquals("2", num.getText().toString());
            click(d.getView(), R.id.minus_num);
            click(d.getView(), R.id.minus_num);
            assertEquals("1", num.getText().toString());
            // Dismissed before the next dialog is shown under the same "quantity" tag.
            d.dismiss();
        }
    }

    @Test
    public void aRefusedReturnShowsTheNotApprovedNoticeAndTakesNoWaybill() {
        act.findViewById(R.id.tab4).performClick();
        click(waitForRow(2, R.id.sendBackListView, "牛仔裤", "代销退款", "未通过"), R.id.importLayout);
        assertEquals("退货申请未通过，暂不支持该操作！", desc(dialog(2, "warning")));
        // The refused path shows only the warning and never opens the waybill dialog.
        assertNull(dialog(2, "writeOrderNum"));
    }

    private static String desc(DialogFragment dlg) {
        // Reads the message text of the dialog layouts that share the dlg_desc id.
        return ((TextView) dlg.getView().findViewById(R.id.dlg_desc)).getText().toString();
    }

    /** The pager drops the inventory page's view and makes it again: still one pay-success receiver. */
    @Test
    public void theInventoryKeepsOneReceiverAcrossItsViews() {
        waitForRow(0, R.id.inventoryListView, "条纹衬衫");
        Intent paid = new Intent(AppConsts.BROADCAST_ACTION);
        int receivers = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(paid).size();
        act.findViewById(R.id.tab3).performClick();
        act.findViewById(R.id.tab4).performClick();
        // Two tabs away from page 0, the pager, which keeps by default one page on each side, has
        // destroyed page 0's view.
        assertNull(page(0).getView());
        act.findViewById(R.id.tab2).performClick();
        waitForRow(0, R.id.inventoryListView, "条纹衬衫");
        // The count taken before the view was dropped must be unchanged after it is made again, so
        // no second receiver is left registered.
        assertEquals(receivers, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(paid).size());
    }
}
