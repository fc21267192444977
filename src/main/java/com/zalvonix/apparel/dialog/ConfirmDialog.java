/*
 * Builds a two-button dialog from a description and optional sure and cancel callbacks, which are
 * set through chained setters before the dialog is shown. onCreateView wires the cancel button
 * itself and then hands the view to showDescAndSure, which fills in the text and wires the sure
 * button. Subclasses with other layouts can reuse that second step on its own. Each button closes
 * the dialog first and then calls its callback, if one is set.
 */
package com.zalvonix.apparel.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvonix.apparel.R;

/**
 * 确认对话框：说明文字，取消与确定两个按钮；点哪个都先关闭自己
 */
public class ConfirmDialog extends BaseDialog {

    public interface SureListener {
        void onSure();
    }

    public interface CancelListener {
        void onCancel();
    }

    /**
     * Read only when the view is created, so calling setDesc after the dialog is showing does not
     * change the visible text; the listeners, by contrast, are read at click time.
     */
    private String desc;
    private SureListener sureListener;
    private CancelListener cancelListener;

    public ConfirmDialog setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public ConfirmDialog setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    public ConfirmDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_confirm, container, false);
        view.findViewById(R.id.dlgbtn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        return showDescAndSure(view);
    }

    /**
     * 显示说明文字；确定按钮先关闭自己，再通知 sureListener
     */
    View showDescAndSure(View view) {
        ((TextView) view.findViewById(R.id.dlg_desc)).setText(desc);
        // The given view must contain dlg_desc and dlgbtn_right; subclasses pass in their own
        // inflated layout.
        view.findViewById(R.id.dlgbtn_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (sureListener != null) {
                    sureListener.onSure();
                }
            }
        });
        return view;
    }
}
