/*
 * Settings page with two actions: opening the feedback page, and logging out by clearing the saved
 * login data and restarting MainActivity in a fresh task.
 */
package com.zalvonix.apparel.frg;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.act.MainActivity;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.biz.HtPrefs;

/**
 * 设置：意见反馈，退出登录（清除保存的登录信息后重建主页，由主页打开登录页）
 */
public class SetFagment extends TitleFragment {

    @Override
    public int getTitleId() {
        return R.string.settings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frg_set, container, false);
        rootView.findViewById(R.id.feel_back_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitcher.startFragment(getActivity(), FeelBackFragment.class);
            }
        });
        rootView.findViewById(R.id.login_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        return rootView;
    }

    /**
     * Only the saved preferences are reset here; the in-memory current user object is not touched
     * by this method.
     */
    private void logout() {
        // 当前用户的 uid 与会话密码就存在 HtPrefs 中，清除后即为未登录
        HtPrefs.clearLoginInfo(getContext());
        // 主页在新任务中重建，与启动时一样打开登录页，旧页面不留
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // CLEAR_TASK only works together with NEW_TASK; combined, they remove every activity in
        // the task, this one included, before MainActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivitySwitcher.start(getActivity(), intent);
    }
}
