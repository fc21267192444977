/*
 * Shows the orders from OrderLoader.loadUnreceipt in an ExpandableListView that stays fully
 * expanded, and swaps in an empty-state layout when there are none. onCreateView binds the views
 * and builds the adapter, then onViewCreated starts the first load. The success callback refills
 * orderList in place, and the adapter holds that same list, so notifyDataSetChanged is enough for
 * it to show the change. Reloads also come from onResume, driven by isFirst and an HtPrefs flag,
 * and from paySuccess, because the fragment listens to a receiver registered on the activity.
 */
package com.zalvonix.apparel.frg.order;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvonix.apparel.AppConsts;
import com.zalvonix.apparel.R;
import com.zalvonix.apparel.frg.BaseFragment;
import com.zalvonix.apparel.adapter.OrderAdapter;
import com.zalvonix.apparel.bean.Order;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.broadcast.PaySuccessReceiver;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.OrderLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.UnreceiptInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.util.ArrayList;

/**
 * 库存
 */
public class InventoryFrg extends BaseFragment implements PaySuccessReceiver.PaySuccessLisenter{
    private ExpandableListView listView;
    private OrderAdapter adapter;
    private PaySuccessReceiver paySuccessReceiver;
    /**
     * Created once in initView and handed to the adapter. Loads clear and refill this same
     * instance rather than replacing it, so the adapter keeps seeing current data.
     */
    private ArrayList<Order> orderList;
    /**
     * Assigned by InventoryFrg$$ViewBinder, so it must not be private. It is the empty-state view
     * that changeView shows or hides opposite listView.
     */
    @Bind(R.id.no_content_layout)
    LinearLayout linearLayout;
    /**
     * Starts true and is cleared by the first onResume that triggers no reload. While it is true,
     * an empty list on resume causes no reload, so the resume right after creation does not repeat
     * the load started in onViewCreated.
     */
    private boolean isFirst = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_inventory, null);
        // Must run before initData, because changeView in the load callbacks dereferences
        // linearLayout.
        ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so listView, adapter and orderList all exist
        // before the load callbacks use them.
        initData();
    }

    @Override
    public void initView() {
        orderList = new ArrayList<>();
        listView = (ExpandableListView) rootView.findViewById(R.id.inventoryListView);
        adapter = new OrderAdapter(getActivity(), orderList, 1);
        adapter.setFragment(this);
        listView.setAdapter(adapter);
        for(int i = 0; i < adapter.getGroupCount(); i++){
            listView.expandGroup(i);
        }
        listView.setGroupIndicator(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Returning true consumes every group click, so a tap never collapses a group and the
        // expansion done after each load stays in place.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        //支付成功实时更新
        paySuccessReceiver = new PaySuccessReceiver();
        // When this fragment is notified through the receiver, paySuccess reloads the list.
        paySuccessReceiver.setPaySuccessLisenter(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(AppConsts.BROADCAST_ACTION);
        // Registered on the activity, not the fragment. onDestroyView unregisters it, so each
        // registration here must be matched by exactly one onDestroyView.
        getActivity().registerReceiver(paySuccessReceiver, intentFilter);
    }

    @Override
    public void initData() {
        loadUnReceiptData(1);
        // Reset after each load is started, so the next onResume treats it as a fresh load and
        // skips its empty-list reload.
        isFirst = true;
    }

    @Override
    public void initListener() {

    }

    public void loadUnReceiptData(int orderStatus) {
        new OrderLoader().loadUnreceipt(new AbsLoader.RespReactor<UnreceiptInBody>() {
            @Override
            public void succeed(UnreceiptInBody body) {
                // Clearing and then adding keeps the adapter's list reference. The notify call
                // must follow so the list redraws, and the groups are expanded again because newly
                // added groups start collapsed.
                orderList.clear();
                orderList.addAll(body.getList());
                changeView(orderList);
                adapter.notifyDataSetChanged();
                for(int i = 0; i < adapter.getGroupCount(); i++){
                    listView.expandGroup(i);
                }
            }

            @Override
            public void failed(String code, String reason) {
                // Code "002" only opens the login dialog and leaves the list and empty-state view
                // untouched. Any other failure keeps the previous orders and refreshes the
                // empty-state view from them before toasting the reason.
                if(StringUtil.isEqual("002", code)){
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                }else{
                    changeView(orderList);
                    ToastUtil.show(reason);
                }

            }
        });
    }

    /**
     * Exactly one of the two views ends up visible: an empty list makes the layout VISIBLE and the
     * list GONE, and anything else does the reverse.
     */
    public void changeView(ArrayList<Order> list){
        if(list.isEmpty()){
            linearLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }else{
            linearLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: after creation isFirst is true, so the first resume skips the empty-list reload
        // and, if the anewLogin1 flag is false, clears isFirst. loadUnReceiptData never sets
        // isFirst back, so from then on every resume that finds the list empty reloads. Both
        // reload paths clear anewLogin1, so the flag forces a single reload even when the list has
        // orders.
        if(orderList.isEmpty() && !isFirst){
            loadUnReceiptData(1);
            HtPrefs.setAnewLogin1(getContext(), false);
        }else{
            if(HtPrefs.getAnewLogin1(getContext())){
                loadUnReceiptData(1);
                HtPrefs.setAnewLogin1(getContext(), false);
            }else{
                isFirst = false;
            }
        }
    }

    @Override
    public void paySuccess() {
        loadUnReceiptData(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This is the matching call for the registration made in initView, on the same activity.
        getActivity().unregisterReceiver(paySuccessReceiver);
    }

    public void creatConfirmDlg(String desc) {
        // These HtPrefs flags are also read by the other order fragments. Setting the shown flag
        // before show keeps a second failing fragment from opening another dialog, and once the
        // user cancels, the cancel flag blocks the dialog in all of them.
        if(!HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())){
            HtPrefs.setHintDlgIsShow(getContext(), true);
            new ConfirmDialog().setDesc(desc).setSureListener(new ConfirmDialog.SureListener() {
                @Override
                public void onSure() {
                    ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                }
            }).setCancelListener(new ConfirmDialog.CancelListener() {
                @Override
                public void onCancel() {
                    // Clears the shown flag, so only the cancel flag keeps later dialogs from
                    // appearing.
                    HtPrefs.setCancleLogin(getContext(), true);
                    HtPrefs.setHintDlgIsShow(getContext(), false);
                }
            }).show(getChildFragmentManager(), "hintLoginDlg");
        }
    }

}
