/*
 * Shows the orders from OrderLoader.loadComplete in an ExpandableListView kept fully expanded, and
 * swaps in an empty-state layout when there are none. Views and the adapter, with third argument
 * 2, are set up in onCreateView, and onViewCreated starts the first load through initData, which
 * also resets isFirst. onResume reloads depending on isFirst, whether the list is empty, and the
 * anewLogin2 flag in HtPrefs. Failures with code "002" open a login confirm dialog whose flags are
 * shared with the other order fragments, and any other failure toasts the reason.
 */
package com.zalvonix.apparel.frg.order;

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

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.frg.BaseFragment;
import com.zalvonix.apparel.adapter.OrderAdapter;
import com.zalvonix.apparel.bean.Order;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.OrderLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.UnreceiptInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.util.ArrayList;

/**
 * 已完成
 */
public class WorkOffFrg extends BaseFragment {
    private ExpandableListView listView;
    private OrderAdapter adapter;
    /**
     * Created once in initView and handed to the adapter. Loads clear and refill it in place, so
     * the adapter keeps the same reference.
     */
    private ArrayList<Order> orderList;
    /**
     * Assigned by WorkOffFrg$$ViewBinder, so it must not be private. changeView shows or hides it
     * opposite listView.
     */
    @Bind(R.id.no_content_layout)
    LinearLayout linearLayout;
    /**
     * While true, an empty list on resume does not cause a reload. It is cleared by the first
     * resume that triggers no reload.
     */
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_workoff, null);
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
        // Runs after onCreateView has returned, so listView, adapter and orderList exist before
        // the callbacks use them.
        initData();
    }

    @Override
    public void initView() {
        orderList = new ArrayList<>();
        listView = (ExpandableListView) rootView.findViewById(R.id.workoffListView);
        adapter = new OrderAdapter(getActivity(), orderList, 2);
        adapter.setFragment(this);
        listView.setAdapter(adapter);
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            listView.expandGroup(i);
        }
        listView.setGroupIndicator(null);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Returning true consumes group clicks, so groups never collapse after the expansion done
        // at the end of each load.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    public void initData() {
        loadComplete(2);
        isFirst = true;
    }

    @Override
    public void initListener() {

    }

    public void changeView(ArrayList<Order> list) {
        if (list.isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    public void loadComplete(int orderStatus) {
        new OrderLoader().loadComplete(new AbsLoader.RespReactor<UnreceiptInBody>() {
            @Override
            public void succeed(UnreceiptInBody body) {
                // Clearing and then adding keeps the adapter's list. The notify call must follow,
                // and each group is expanded again because newly added groups start collapsed.
                orderList.clear();
                orderList.addAll(body.getList());
                changeView(orderList);
                adapter.notifyDataSetChanged();
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    listView.expandGroup(i);
                }
            }

            @Override
            public void failed(String code, String reason) {
                // Code "002" only opens the login dialog. Any other failure keeps the previous
                // orders, refreshes the empty-state view from them, and toasts the reason.
                if (StringUtil.isEqual("002", code)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else {
                    changeView(orderList);
                    ToastUtil.show(reason);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadComplete leaves isFirst untouched, so once the first quiet resume has cleared it,
        // every resume that finds the list empty reloads. The anewLogin2 flag forces one reload
        // even when the list has orders, and both reload paths clear it.
        if (orderList.isEmpty() && !isFirst) {
            loadComplete(2);
            HtPrefs.setAnewLogin2(getContext(), false);
        } else {
            if (HtPrefs.getAnewLogin2(getContext())) {
                loadComplete(2);
                HtPrefs.setAnewLogin2(getContext(), false);
            }else{
                isFirst = false;
            }
        }
    }

    public void creatConfirmDlg(String desc) {
        // The cancel and shown flags are shared with the other order fragments. Setting the shown
        // flag before show stops a second failure from opening another dialog.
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
                    // Marks the login as cancelled and clears the shown flag, so only the cancel
                    // flag blocks later dialogs.
                    HtPrefs.setCancleLogin(getContext(), true);
                    HtPrefs.setHintDlgIsShow(getContext(), false);
                }
            }).show(getChildFragmentManager(), "hintLoginDlg");
        }
    }

}
