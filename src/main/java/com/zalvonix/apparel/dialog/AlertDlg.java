package com.zalvonix.apparel.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvonix.apparel.R;

/**
 * 提示对话框：标题、说明和一个确定按钮
 */
public class AlertDlg extends BaseDialog {

    public interface SureListener {
        void onSure();
    }

    private String title;
    private String desc;
    private SureListener sureListener;

    public AlertDlg setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDlg setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public AlertDlg setSureListener(SureListener sureListener) {
        this.sureListener = sureListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_alert, container, false);
        ((TextView) view.findViewById(R.id.dlg_title)).setText(title);
        ((TextView) view.findViewById(R.id.dlg_desc)).setText(desc);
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
