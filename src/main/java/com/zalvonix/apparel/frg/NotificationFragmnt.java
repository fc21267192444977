/*
 * Shows notifications in a paged list. onCreateView binds the shared data list to the adapter and
 * requests page 1; after that, the adapter calls nextPage whenever it needs more. Each successful
 * reply sets pageIndex from the page the server returned and tells the adapter whether more pages
 * remain. Then changeView switches between the list and the empty view.
 */
package com.zalvonix.apparel.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.adapter.NotificationAdapter;
import com.zalvonix.apparel.adapter.PagableAdapter;
import com.zalvonix.apparel.bean.Notification;
import com.zalvonix.apparel.loader.NotificationLoader;
import com.zalvonix.apparel.loader.base.AbsLoader;
import com.zalvonix.apparel.model.NotificationInBody;
import com.zalvonix.util.StringUtil;
import com.zalvonix.util.ToastUtil;

import java.util.ArrayList;

/**
 * 通知列表：分页加载，没有通知时显示空页面
 */
public class NotificationFragmnt extends TitleFragment implements PagableAdapter.MoreLoader {

    private ListView listView;
    private View noMessageLayout;
    private final ArrayList<Notification> data = new ArrayList<>();
    private NotificationAdapter adapter;
    /**
     * The next page to request, counted from 1; it is set to the returned page plus one after each
     * success.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    @Override
    public int getTitleId() {
        return R.string.system_info;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_notification, container, false);
        listView = (ListView) rootView.findViewById(R.id.notification_listView);
        noMessageLayout = rootView.findViewById(R.id.no_message_layout);
        adapter = new NotificationAdapter(getActivity(), data);
        adapter.setMoreLoader(this);
        listView.setAdapter(adapter);
        loadNotification(pageIndex);
        return rootView;
    }

    private void loadNotification(final int index) {
        new NotificationLoader().loader(index, pageSize, new AbsLoader.RespReactor<NotificationInBody>() {
            @Override
            public void succeed(NotificationInBody body) {
                // Taken from the reply rather than from index, so a reply for page 2 makes the
                // next request page 3 whatever was asked for.
                pageIndex = body.getPage() + 1;
                // total is compared with the page number, so it counts pages; for example, with
                // total 3, the reply for page 3 stops further loads.
                if (body.getTotal() == body.getPage()) {
                    adapter.setNoMore();
                } else {
                    adapter.setMore();
                }
                // Page 1 replaces the list so that a reload starts fresh; later pages are
                // appended.
                if (1 == index) {
                    data.clear();
                }
                data.addAll(body.getList());
                adapter.notifyDataSetChanged();
                changeView();
            }

            @Override
            public void failed(String code, String reason) {
                // The server reports paging past the end with this exact reason text, which is
                // treated as the end of the list rather than shown as an error.
                if (StringUtil.isEqual("操作失败，请求页数大于总页数", reason)) {
                    adapter.setNoMore();
                } else if (StringUtil.isEqual("网络错误", reason)) {
                    adapter.setLoadError();
                    ToastUtil.show(reason);
                } else {
                    ToastUtil.show(reason);
                }
                changeView();
            }
        });
    }

    private void changeView() {
        listView.setVisibility(data.isEmpty() ? View.GONE : View.VISIBLE);
        noMessageLayout.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int pageSize() {
        return pageSize;
    }

    @Override
    public void nextPage() {
        loadNotification(pageIndex);
    }
}
