/*
 * Puts a title on its own layout and reuses ConfirmDialog's description text and sure-button
 * wiring. It does not call the parent's onCreateView, so no cancel button is wired and a cancel
 * listener set on it is never called.
 */
package com.zalvonix.apparel.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvonix.apparel.R;

/**
 * 提示对话框：标题、说明和一个确定按钮（确认对话框去掉取消按钮，加上标题），返回键关不掉
 */
public class AlertDlg extends ConfirmDialog {

    /**
     * Read only when the view is created; null leaves the title view blank.
     */
    private String title;

    public AlertDlg setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_alert, container, false);
        ((TextView) view.findViewById(R.id.dlg_title)).setText(title);
        // 只能用确定按钮离开，确定时的 sureListener 才不会被绕过
        setCancelable(false);
        return showDescAndSure(view);
    }
}
