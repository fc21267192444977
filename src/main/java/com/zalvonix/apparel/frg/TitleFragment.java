/*
 * Base for titled pages. It keeps the host activity from onAttach, looks up the current user once
 * when the fragment is constructed, and keeps at most one progress dialog open at a time.
 */
package com.zalvonix.apparel.frg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zalvonix.apparel.GlobalBeans;
import com.zalvonix.apparel.biz.CurrentUser;

/**
 * 带标题的页面：NaviActivity 在创建视图前读取 {@link #getTitleName()} 或 {@link #getTitleId()} 作为标题
 */
public class TitleFragment extends Fragment {

    protected View rootView;
    protected Activity act;
    /**
     * Looked up in the field initializer, before onAttach, so this does not depend on an attached
     * activity.
     */
    protected final CurrentUser curUser = GlobalBeans.getSelf().getCurUser();
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        act = activity;
    }

    public Context getContext() {
        return getActivity();
    }

    /**
     * 标题字符串资源；0 表示没有
     */
    public int getTitleId() {
        return 0;
    }

    /**
     * 标题文字；null 时用 {@link #getTitleId()}
     */
    public String getTitleName() {
        return null;
    }

    public void showProgressDialog(String title, String msg) {
        // Closing any earlier dialog first means only one is ever referenced; otherwise the old
        // one would stay on screen with nothing left to dismiss it.
        dismissDialog();
        // The dialog is indeterminate and not cancelable, so only dismissDialog closes it.
        progressDialog = ProgressDialog.show(getActivity(), title, msg, true, false);
    }

    public void dismissDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
