/*
 * Base for the app's DialogFragments. It applies a no-title window in the BaseDialog style,
 * returns the host activity as the context, and dismisses while allowing state loss.
 */
package com.zalvonix.apparel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.zalvonix.apparel.R;

/**
 * 对话框基类：无标题的 BaseDialog 样式
 */
public class BaseDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is built, which is why it is
        // here in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    public Context getContext() {
        return getActivity();
    }

    public void dismissDialog() {
        // Unlike a plain dismiss, this does not throw after the activity has saved its state.
        dismissAllowingStateLoss();
    }
}
