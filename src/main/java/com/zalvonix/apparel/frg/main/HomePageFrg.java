/*
 * Home tab that shows an auto-scrolling banner as a list header above a list of specials loaded 20
 * at a time. initView inflates the header and sets up the banner and the list adapter, then starts
 * both loads; later resumes retry whichever list is still empty. The adapter asks for further
 * pages through the MoreLoader callbacks. Each successful load stores the next page number and
 * tells the adapter whether more pages remain. A missing user id opens the login screen, and a
 * code 002 failure may show a re-login dialog, gated by flags kept in HtPrefs.
 */
package com.zalvonix.apparel.frg.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.adapter.BannerAdapter;
import com.zalvonix.apparel.adapter.HomePagerAdapter;
import com.zalvonix.apparel.adapter.PagableAdapter;
import com.zalvonix.apparel.bean.Banner;
import com.zalvonix.apparel.bean.Special;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;
import com.zalvonix.apparel.dialog.ConfirmDialog;
import com.zalvonix.apparel.frg.user.LoginFrg;
import com.zalvonix.apparel.loader.BannerLoader;
import com.zalvonix.apparel.loader.SubjectLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.BannerInBody;
import com.zalvonix.apparel.model.SpecialInBody;
import com.zalvonix.util.ScreenUtil;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;
import com.zalvonix.widget.AutoBanner;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomePageFrg extends CachableFrg implements PagableAdapter.MoreLoader {
    private static final Logger LOG = LoggerFactory.getLogger(HomePageFrg.class);

    @Bind(R.id.hp_listview)
    ListView listView;
    /**
     * Set when onViewCreated opens the login screen; while it is true, code 002 failures skip the
     * re-login dialog branch.
     */
    private boolean loginOpened = false;

    /**
     * Lets the first onResume skip reloading, since initView has just started both loads.
     */
    private boolean isFirst = true;
    private HomePagerAdapter adapter;
    private ArrayList<Special> data;

    private static final int pageSize = 20;
    /**
     * Page to request next. It starts at 1 and becomes the last loaded page plus one after each
     * successful load, so nextPage continues from there.
     */
    private int pageIndex = 1;
    /**
     * Total reported by the server, compared with the loaded page number to decide whether more
     * pages remain.
     */
    private int totalPage = 0;

    /* 以下几行管理首页广告条数据 */
    private AutoBanner autoBanner;
    private BannerAdapter bannerAdapter;
    private ArrayList<Banner> bannerData;
    private ArrayList<String> bannerUrls;

    @Override
    protected int rootLayout() {
        return R.layout.main_homepage;
    }

    @Override
    protected void initView() {
        View headerView = View.inflate(getActivity(), R.layout.homeager_header, null);
        // The header goes in before initSpecialListView calls setAdapter, because older Android
        // versions reject addHeaderView once an adapter is set.
        listView.addHeaderView(headerView);
        initBanner((AutoBanner) headerView.findViewById(R.id.auto_banner));
        initSpecialListView();

        // Both loads start after the init calls because their callbacks write into the lists and
        // adapters those calls create.
        loadBannerData();
        loadSpecialData(pageIndex, pageSize);

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
        } else {
            // Reached only on later resumes. An empty banner list means the earlier load failed or
            // returned nothing, so it is retried; otherwise the auto-scroll stopped in onPause is
            // restarted.
            if (bannerData.size() == 0) {
                loadBannerData();
            }else {
                autoBanner.resumeAuto();
            }
            // If no load has succeeded, pageIndex is still 1, so this retry requests the first
            // page.
            if(data.size()==0){
                loadSpecialData(pageIndex, pageSize);
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        autoBanner.pauseAuto();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A home tab restored detached goes without ever making its view, and so without an adapter.
        if (adapter != null) {
            adapter.cancelTimers();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (curUser.getUid() == null) {
            ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);
            loginOpened = true;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    private void initBanner(AutoBanner banner) {
        autoBanner = banner;
        // Height is two fifths of the screen width, multiplied before dividing in integer math; a
        // 1080-pixel-wide screen gives 432 pixels.
        autoBanner.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (ScreenUtil.getScreenWidth(getActivity()) * 2 / 5)));
        bannerData = new ArrayList<>();
        bannerUrls = new ArrayList<>();
        bannerAdapter = new BannerAdapter(bannerUrls).setListener(new BannerAdapter.BannerListener() {
            @Override
            public void OnItemClick(int pos) {
            }
        });
        autoBanner.setAuto(true);
        autoBanner.setLoop(true);
        autoBanner.setAdapter(bannerAdapter);
    }

    private void loadBannerData() {
        new BannerLoader().load(new AbsLoader.RespReactor<BannerInBody>() {
            @Override
            public void succeed(BannerInBody body) {
                // The server list replaces bannerData, which onResume checks to choose between
                // reloading and resuming the auto-scroll.
                bannerData = body.getBanners();
                fillBanner();
            }

            @Override
            public void failed(String code, String reason) {
                ToastUtil.show(reason);

            }
        });

    }

    private void fillBanner() {
        // Refills the same list object that was passed to BannerAdapter's constructor rather than
        // assigning a new one, adding one link URL per banner in server order, then notifies the
        // adapter.
        bannerUrls.clear();
        for (int i = 0; i < bannerData.size(); i++) {
            bannerUrls.add(bannerData.get(i).getLinkUrl());
        }
        bannerAdapter.notifyDataSetChanged();

    }

    private void initSpecialListView() {
        data = new ArrayList<>();
        adapter = new HomePagerAdapter(getActivity(), data);
        // Registering this fragment lets the adapter call pageSize and nextPage when it needs
        // another page.
        adapter.setMoreLoader(this);

        listView.setAdapter(adapter);
    }

    private void loadSpecialData(final int index, int pageSize) {
        new SubjectLoader().load(index, pageSize, new AbsLoader.RespReactor<SpecialInBody>() {
            @Override
            public void succeed(SpecialInBody body) {
                // Example: a reply for page 3 with total 5 sets pageIndex to 4 and keeps paging
                // on; page 5 with total 5 sets it to 6 and calls setNoMore.
                pageIndex = body.getPage() + 1;
                totalPage = body.getTotal();

                if (totalPage == body.getPage()) {
                    adapter.setNoMore();
                } else {
                    adapter.setMore();
                }
                // Tests the requested index, not the reply's page. A page-1 reply replaces the
                // list so that a reload does not append duplicates, while later pages append.
                if (index == 1) {
                    data.clear();
                }
                data.addAll(body.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void failed(String code, String reason) {

                // The reason is compared as literal text. The network-error text marks the
                // adapter's load-error state and is shown as a toast.
                if (StringUtil.isEqual("网络错误", reason)) {
                    adapter.setLoadError();
                    ToastUtil.show(reason);
                } else if (StringUtil.isEqual("002", code) && !loginOpened) {
                    if (HtPrefs.getCancleLogin(getContext())|| HtPrefs.getHintDlgIsShow(getContext())) {
                        adapter.setNoMore();
                    } else {
                        HtPrefs.setHintDlgIsShow(getContext(),true);
                        creatConfirmDlg("已在其它手机上登录，是否重新登录？");
                    }

                    loginOpened = false;
                } else if ( 1==index&&StringUtil.isEqual("操作失败，请求页数大于总页数", reason)) {
                    adapter.setNoMore();
                }


            }
        });
    }

    @Override
    public int pageSize() {

        return pageSize;
    }

    @Override
    public void nextPage() {

        // Uses pageIndex as left by the last successful load. A failed load leaves it unchanged,
        // so the same page is requested again.
        loadSpecialData(pageIndex, pageSize);
    }

    public void creatConfirmDlg(String desc) {
        new ConfirmDialog()
                .setDesc(desc)
                .setSureListener(new ConfirmDialog.SureListener() {
                    @Override
                    public void onSure() {
                        // Confirming only opens the login screen; the dialog-shown flag set before
                        // showing stays set.
                        ActivitySwitcher.startFragment(getActivity(), LoginFrg.class);

                    }

                }).setCancelListener(new ConfirmDialog.CancelListener() {
            @Override
            public void onCancel() {
                // The stored cancel flag alone makes later code 002 failures stop paging without a
                // dialog, even though the shown flag is cleared here.
                HtPrefs.setCancleLogin(getContext(), true);
                HtPrefs.setHintDlgIsShow(getContext(),false);
                dismissDialog();

            }
        }).show(getChildFragmentManager(), "hintLoginDlg");

    }


}
