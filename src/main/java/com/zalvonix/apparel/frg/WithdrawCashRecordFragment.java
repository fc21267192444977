/*
 * Record screen that pages withdraw-cash records into a list. init builds the adapter over a
 * shared list, registers this fragment as its more loader and requests page 1. Each later nextPage
 * call from the adapter asks for pageIndex plus one. Responses update pageIndex, the adapter's
 * more state and the list, and changeView swaps between the list and the empty layout. Failures
 * with code "002" go to a re-login prompt guarded by two pref flags.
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
import com.zalvonix.apparel.adapter.PagableAdapter;
import com.zalvonix.apparel.adapter.WithdrawCashRecordAdapter;
import com.zalvonix.apparel.bean.WithdrawCash;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.WithdrawCashRecordLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.WithdrawCashInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.util.ArrayList;

/**
 * 提现记录Fragment
 */
public class WithdrawCashRecordFragment extends TitleFragment implements PagableAdapter.MoreLoader{

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.no_withdraw_layout)
    LinearLayout noWithdrawLayout;
    /**
     * This backing list is shared with the adapter. After init it is changed in place and the
     * adapter is then notified.
     */
    private ArrayList<WithdrawCash> data;
    private WithdrawCashRecordAdapter adapter;
    /**
     * Holds the last page returned by a successful load and starts at 1. pageSize of 20 is sent
     * with every request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public String getTitleName() {
        return "提现记录";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_withdraw_cash_record, container, false);
        ButterKnife.bind(this, rootView);
        init();
        return rootView;
    }

    private void init() {
        data = new ArrayList<>();
        adapter = new WithdrawCashRecordAdapter(getActivity(), data);
        adapter.setMoreLoader(this);
        listView.setAdapter(adapter);
        loaderWithdrawCashRecord(pageIndex, pageSize);
    }

    private void loaderWithdrawCashRecord(final int index, int size) {
        new WithdrawCashRecordLoader().loader(index, size, new AbsLoader.RespReactor<WithdrawCashInBody>() {
            @Override
            public void succeed(WithdrawCashInBody body) {
                // Taking the page from the response rather than from index keeps nextPage in step
                // with what was actually loaded.
                pageIndex = body.getPage();
                // getTotal is compared with the page number, so it acts as a page count. With a
                // total of 3, page 3 marks the adapter as having no more, while page 2 leaves it
                // open.
                if (body.getTotal() == body.getPage()) {
                    adapter.setNoMore();
                } else {
                    adapter.setMore();
                }
                // Page 1 replaces the list contents, and later pages append to them.
                if (1 == index) {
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
                    ToastUtil.show("您还没有提现记录！");
                    changeView();
                } else if (StringUtil.isEqual("网络错误", reason)) {
                    adapter.setLoadError();
                    ToastUtil.show(reason);
                    changeView();
                } else if (1 != index && StringUtil.isEqual("操作失败，请求页数大于总页数", reason)) {
                    adapter.setNoMore();
                } else {
                    ToastUtil.show(reason);
                    changeView();
                }
            }
        });
    }

    //根据是否有记录切换列表和空页面的显示
    public void changeView() {
        // This is run after every outcome except the later-page end and the re-login case, so the
        // empty layout appears whenever a refresh leaves no rows.
        if (0 == data.size()) {
            listView.setVisibility(View.GONE);
            noWithdrawLayout.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            noWithdrawLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public void nextPage() {
        // Requests the page after the last one loaded, so after page 2 succeeds this asks for page
        // 3.
        loaderWithdrawCashRecord(pageIndex + 1, pageSize);
    }
    /**
     * 创建确认Dialog
     *
     * @param desc Dialog描述
     */
    public void creatConfirmDlg(String desc) {
        //确认是否需要登录
        if (!HtPrefs.getCancleLogin(getContext()) && !HtPrefs.getHintDlgIsShow(getContext())) {
            HtPrefs.setHintDlgIsShow(getContext(), true);
            new ConfirmDialog()
                    .setDesc(desc)
                    .setSureListener(new ConfirmDialog.SureListener() {
                        @Override
                        public void onSure() {
                            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
                        }
                    })
                    .setCancelListener(new ConfirmDialog.CancelListener() {
                        @Override
                        public void onCancel() {
                            HtPrefs.setCancleLogin(getContext(), true);
                            HtPrefs.setHintDlgIsShow(getContext(), false);
                            dismissDialog();
                        }
                    })
                    .show(getChildFragmentManager(), "hintLoginDlg");
        }
    }
}
