/*
 * Lists after-sale records from OrderAfterSaleLoader in a plain ListView through
 * OrderCurstomerServiceAdapter, and shows an empty-state layout instead when there are none. Views
 * are built in onCreateView, and the first load starts in onViewCreated. initData both starts the
 * load and resets isFirst, and onResume calls it again depending on isFirst, whether the list is
 * empty, and the anewLogin3 flag in HtPrefs. On success the callback refills the list the adapter
 * holds. On failure it either prompts for login, marks a load error on the adapter, or toasts the
 * reason.
 */
package com.zalvonix.apparel.frg.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.frg.BaseFragment;
import com.zalvonix.apparel.adapter.OrderCurstomerServiceAdapter;
import com.zalvonix.apparel.bean.AfterSale;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.OrderAfterSaleLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.AfterSaleInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.util.ArrayList;

/**
 * 退货
 */
public class SendBackFrg extends BaseFragment{

    private ListView listView;
    private OrderCurstomerServiceAdapter adapter;
    /**
     * Created once in initView and shared with the adapter. Loads clear and refill it in place.
     */
    private ArrayList<AfterSale> list;
    /**
     * Assigned by SendBackFrg$$ViewBinder, so it must not be private. changeView shows or hides it
     * opposite listView.
     */
    @Bind(R.id.no_content_layout)
    LinearLayout linearLayout;
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_sendback, null);
        ButterKnife.bind(this, rootView);
        initView();
        initListener();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the list, adapter and bound views exist before the load
        // callbacks use them.
        initData();
    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        listView = (ListView) rootView.findViewById(R.id.sendBackListView);
        adapter = new OrderCurstomerServiceAdapter(getActivity(), list);
        adapter.setFragment(this);
        listView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Because onResume reloads through this method, every reload sets isFirst back to true.
        isFirst = true;
        new OrderAfterSaleLoader().afterSale(new AbsLoader.RespReactor<AfterSaleInBody>() {
            @Override
            public void succeed(AfterSaleInBody body) {
                // The adapter is put in its more state before the refill and set to no-more after
                // it has been notified, so every successful load ends in the no-more state.
                SendBackFrg.this.adapter.setMore();
                SendBackFrg.this.list.clear();
                SendBackFrg.this.list.addAll(body.getList());
                changeView(SendBackFrg.this.list);
                SendBackFrg.this.adapter.notifyDataSetChanged();

                SendBackFrg.this.adapter.setNoMore();
            }

            @Override
            public void failed(String code, String reason) {
                // A reason equal to the fixed network-error text marks a load error on the adapter
                // instead of toasting. It does not call changeView, so the visible view stays as
                // it was.
                if (StringUtil.isEqual("002", code)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else if(StringUtil.isEqual("网络错误", reason)){
                    SendBackFrg.this.adapter.setLoadError();
                }else {
                    changeView(list);
                    ToastUtil.show(reason);
                }
            }
        });
    }

    @Override
    public void initListener() {

    }

    public void changeView(ArrayList<AfterSale> list) {
        // Exactly one of the empty-state layout and listView ends up visible.
        if (list.isEmpty()) {
            linearLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            linearLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume isFirst is true, so with anewLogin3 false it only clears
        // isFirst. A later resume with an empty list reloads through initData, which sets isFirst
        // true again. The next resume therefore skips the reload and the one after that retries.
        // Both reload paths clear anewLogin3, so the flag forces a single reload.
        if (list.isEmpty() && !isFirst) {
            initData();
            HtPrefs.setAnewLogin3(getContext(), false);
        } else {
            if (HtPrefs.getAnewLogin3(getContext())) {
                initData();
                HtPrefs.setAnewLogin3(getContext(), false);
            }else{
                isFirst = false;
            }
        }
    }

    public void creatConfirmDlg(String desc) {
        // Uses the same HtPrefs flags as the other order fragments, so the shown flag keeps a
        // second one from opening the dialog and a cancel blocks it in all of them.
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
