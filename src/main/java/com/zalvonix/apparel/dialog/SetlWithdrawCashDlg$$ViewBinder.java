/*
 * Wires the withdraw-cash-password dialog's views to its fields and click handlers. bind runs the
 * parent binder first, then looks up each required view by id, casts it into the target's field
 * and attaches debouncing click listeners that call fetchCaptcha, setWithdrawCashPwd and close.
 * unbind clears the four view fields after the parent's unbind.
 */
package com.zalvonix.apparel.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class SetlWithdrawCashDlg$$ViewBinder<T extends SetlWithdrawCashDlg> extends BaseDialog$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // One lookup of captcha_text serves both the btnFetch field and the fetchCaptcha click
        // target; the description text only appears in the error ButterKnife raises when the id is
        // missing.
        view = finder.findRequiredView(source, R.id.captcha_text, "field 'btnFetch' and method 'fetchCaptcha'");
        target.btnFetch = finder.castView(view, R.id.captcha_text, "field 'btnFetch'");
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not
        // start two captcha requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fetchCaptcha();
            }
        });
        view = finder.findRequiredView(source, R.id.pwd_edit, "field 'edtPwd'");
        target.edtPwd = finder.castView(view, R.id.pwd_edit, "field 'edtPwd'");
        view = finder.findRequiredView(source, R.id.pwd2_edit, "field 'edtRePwd'");
        target.edtRePwd = finder.castView(view, R.id.pwd2_edit, "field 'edtRePwd'");
        view = finder.findRequiredView(source, R.id.captcha_edit, "field 'edtCaptcha'");
        target.edtCaptcha = finder.castView(view, R.id.captcha_edit, "field 'edtCaptcha'");
        // setPwd and btn_cancel only need click handlers, so their views are not stored in fields.
        view = finder.findRequiredView(source, R.id.setPwd, "method 'setWithdrawCashPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setWithdrawCashPwd();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_cancel, "method 'close'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the fields are nulled; the listeners set in bind stay attached to their views.
        target.btnFetch = null;
        target.edtPwd = null;
        target.edtRePwd = null;
        target.edtCaptcha = null;
    }
}
