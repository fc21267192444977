/*
 * Attaches the password-reset dialog's three inputs and captcha button once its layout is
 * inflated. The parent binder runs first. The captcha button is both stored and given a click
 * listener, and the cancel and confirm buttons are wired to close and resetWithdrawCashPwd. unbind
 * clears the four view fields after the parent step.
 */
package com.zalvonix.apparel.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class ReinstallWithdrawCashDlg$$ViewBinder<T extends ReinstallWithdrawCashDlg> extends BaseDialog$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with an error naming the quoted field if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.pwd_edit, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.pwd2_edit, "field 'edtPwd2'");
    target.edtPwd2 = finder.castView(view, R.id.pwd2_edit, "field 'edtPwd2'");
    view = finder.findRequiredView(source, R.id.captcha_edit, "field 'edtCaptcha'");
    target.edtCaptcha = finder.castView(view, R.id.captcha_edit, "field 'edtCaptcha'");
    // One lookup serves both the btnFetch field and the fetchCaptcha listener, so the error text
    // names both.
    view = finder.findRequiredView(source, R.id.captcha_text, "field 'btnFetch' and method 'fetchCaptcha'");
    target.btnFetch = finder.castView(view, R.id.captcha_text, "field 'btnFetch'");
    // Debouncing drops a repeat tap before the main thread runs again, which helps keep one tap
    // from requesting two captchas.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fetchCaptcha();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // btn_sure runs resetWithdrawCashPwd, which validates the input before any request.
    view = finder.findRequiredView(source, R.id.btn_sure, "method 'resetWithdrawCashPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetWithdrawCashPwd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // The listeners stay attached; only the field references are cleared.
    target.edtPwd = null;
    target.edtPwd2 = null;
    target.edtCaptcha = null;
    target.btnFetch = null;
  }
}
