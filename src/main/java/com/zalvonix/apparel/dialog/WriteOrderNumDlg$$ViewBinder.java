/*
 * Binds WriteOrderNumDlg's order-number EditText to its orderNum field and routes the left and
 * right buttons, through debouncing click listeners, to close and makeSure. unbind nulls orderNum
 * after the parent binder's unbind.
 */
package com.zalvonix.apparel.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class WriteOrderNumDlg$$ViewBinder <T extends WriteOrderNumDlg> extends BaseDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.edt_order_num, "field 'orderNum'");
        target.orderNum = finder.castView(view, R.id.edt_order_num, "field 'orderNum'");
        // The two buttons only get click handlers and are not stored, so unbind has just orderNum
        // to clear.
        view = finder.findRequiredView(source, R.id.dlgbtn_left, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = finder.findRequiredView(source, R.id.dlgbtn_right, "method 'makeSure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.makeSure();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.orderNum = null;
    }
}
