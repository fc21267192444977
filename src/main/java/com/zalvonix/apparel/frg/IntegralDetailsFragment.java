/*
 * Shows a paged list of either points records or balance records, chosen by whether the "title"
 * argument equals "jifen". getTitleId stores the arguments in bundle, and check, changeView and
 * nextPage all read it, so the title must be resolved before onCreateView runs. check builds the
 * adapter for the chosen mode, registers this fragment as its MoreLoader and loads page 1. Each
 * response moves pageIndex to the next page and appends or replaces rows, and changeView switches
 * between the list and the matching empty layout. A failure can open a re-login prompt, treat an
 * out-of-range first page as empty, mark a load error, or only refresh the empty state.
 */
package com.zalvonix.apparel.frg;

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
import com.zalvonix.apparel.adapter.BalanceAdapter;
import com.zalvonix.apparel.adapter.IntegralDetailAdapter;
import com.zalvonix.apparel.adapter.PagableAdapter;
import com.zalvonix.apparel.bean.Balance;
import com.zalvonix.apparel.bean.Integral;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.BalanceDetailsLoader;
import com.zalvonix.apparel.loader.IntegralDetailsLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.BalanceDetailsInBody;
import com.zalvonix.apparel.model.IntegralDetailsInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.util.ArrayList;

public class IntegralDetailsFragment extends TitleFragment implements PagableAdapter.MoreLoader {
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.no_balance_layout)
    LinearLayout noBalanceLayout;
    @Bind(R.id.no_integral_layout)
    LinearLayout noIntegralLayout;


    /**
     * pageIndex is the next page to request, not the last page that loaded.
     */
    private int pageIndex = 1, pageSize = 20;

    private Bundle bundle;
    /**
     * Only the list and adapter for the mode chosen in check are created; the other pair stays
     * null. Every use is therefore guarded by the same title test.
     */
    private ArrayList<Balance> data;
    private ArrayList<Integral> integralData;
    private BalanceAdapter adapter;
    private IntegralDetailAdapter integralAdapter;


    @Override
    public int getTitleId() {
        bundle = getArguments();
        // Any title other than "jifen" selects the balance heading.
        return bundle.getString("title").equals("jifen") ? R.string.Integral_details : R.string.yu_e_details;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_jifen_detail, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    public void initView() {
        check();
    }

    //判断是余额明细还是积分明细
    private void check() {
        // A new view starts with an empty list, so it loads from the first page again.
        pageIndex = 1;
        // 积分明细
        if (bundle.getString("title").equals("jifen")) {
            integralData = new ArrayList<>();
            integralAdapter = new IntegralDetailAdapter(getActivity(), integralData);
            integralAdapter.setMoreLoader(this);
            listView.setAdapter(integralAdapter);
            loaderIntegraDetails(pageIndex, pageSize);
        } else {
            // 余额明细
            data = new ArrayList<>();
            adapter = new BalanceAdapter(getActivity(), data);
            adapter.setMoreLoader(this);
            listView.setAdapter(adapter);
            loaderBalanceDetails(pageIndex, pageSize);
        }
    }

    //积分事件
    private void loaderIntegraDetails(final int index, int pageSize) {
        new IntegralDetailsLoader().loader(index, pageSize, new AbsLoader.RespReactor<IntegralDetailsInBody>() {
            @Override
            public void succeed(IntegralDetailsInBody body) {
                // Example: a response for page 2 sets pageIndex to 3, which the next call to
                // nextPage requests.
                pageIndex = body.getPage() + 1;
                // When total equals page, paging stops. Otherwise paging is turned on again after
                // every page, not only the first.
                if (body.getTotal() == body.getPage()) {
                    integralAdapter.setNoMore();
                } else {
                    integralAdapter.setMore();
                }
                // A first-page response replaces the rows instead of appending, so reloading from
                // page 1 does not duplicate them.
                if (1 == index){
                    integralData.clear();
                }
                integralData.addAll(body.getList());

                integralAdapter.notifyDataSetChanged();
                changeView();
            }

            @Override
            public void failed(String code, String reason) {
                // The "002" path opens the re-login prompt and returns without calling changeView,
                // so the empty state is left as it was.
                if (StringUtil.isEqual("002", code)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else if (1 == index && StringUtil.isEqual("操作失败，请求页数大于总页数", reason)) {
                    integralAdapter.setNoMore();
                    ToastUtil.show("您还没有积分明细！");
                    changeView();
                } else if (StringUtil.isEqual("网络错误", reason)) {
                    // In points mode a network error also shows the reason as a toast; the balance
                    // branch below only marks the error.
                    integralAdapter.setLoadError();
                    ToastUtil.show(reason);
                    changeView();
                } else {
                    // Other reasons are not shown to the user; only the list or empty state is
                    // refreshed.
                    changeView();
                }
            }
        });

    }

    /**
     * 余额事件
     *
     */
    private void loaderBalanceDetails(final int index, int pageSize) {
        new BalanceDetailsLoader().loader(index, pageSize, new AbsLoader.RespReactor<BalanceDetailsInBody>() {
            @Override
            public void succeed(BalanceDetailsInBody body) {
                // Same paging rule as the points loader: pageIndex becomes the page after the one
                // just returned.
                pageIndex = body.getPage() + 1;
                if (body.getTotal() == body.getPage()) {
                    adapter.setNoMore();
                } else {
                    adapter.setMore();
                }
                if (1 == index){
                    data.clear();
                }
                data.addAll(body.getList());
                adapter.notifyDataSetChanged();
                changeView();
            }

            @Override
            public void failed(String code, String reason) {
                if (StringUtil.isEqual("002", code)) {
                    creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                } else if (1 == index && StringUtil.isEqual("操作失败，请求页数大于总页数", reason)) {
                    adapter.setNoMore();
                    ToastUtil.show("您还没有余额明细！");
                    changeView();
                } else if (StringUtil.isEqual("网络错误", reason)) {
                    adapter.setLoadError();
                    changeView();
                } else {
                    changeView();
                }
            }
        });

    }

    /**
     * 根据填充的内容判断是否显示无记录页面
     * */
    public void changeView(){

        // An empty list for the current mode hides the list view and shows that mode's empty
        // layout; any rows reverse this.
        if (bundle.getString("title").equals("jifen")) {
            if (integralData.size() == 0){
                listView.setVisibility(View.GONE);
                noIntegralLayout.setVisibility(View.VISIBLE);
            }else {
                listView.setVisibility(View.VISIBLE);
                noIntegralLayout.setVisibility(View.GONE);
            }
        }else {
            if (data.size() == 0){
                listView.setVisibility(View.GONE);
                noBalanceLayout.setVisibility(View.VISIBLE);
            }else {
                listView.setVisibility(View.VISIBLE);
                noBalanceLayout.setVisibility(View.GONE);
            }

        }

    }
    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public void nextPage() {

        if (bundle.getString("title").equals("jifen")) {
            // Relies on pageIndex already pointing at the following page, as set by the last
            // success. After a failure the same page is requested again.
            loaderIntegraDetails(pageIndex, pageSize);
        } else {
            loaderBalanceDetails(pageIndex, pageSize);
        }
    }


    /**
     * 创建提示框
     */
    public void creatConfirmDlg(String desc) {
        // Same guard as the other prompt: a refused re-login, or a dialog already marked as
        // showing, stops a second dialog.
        if (HtPrefs.getCancleLogin(getContext()) || HtPrefs.getHintDlgIsShow(getContext())) {
            return;
        }
        HtPrefs.setHintDlgIsShow(getContext(), true);
        new ConfirmDialog().setDesc(desc)
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        ActivitySwitcher.startFragment(getActivity(),
                                LoginFrg.class);
                    }
                })
                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        // Remembers the refusal so later failures skip the prompt, and clears the
                        // showing flag.
                        HtPrefs.setCancleLogin(getContext(), true);
                        HtPrefs.setHintDlgIsShow(getContext(), false);
                        dismissDialog();
                    }
                }).show(getChildFragmentManager(), "hintLoginDlg");
    }


}
