/*
 * Binds the withdraw screen's four input fields and three labels onto the fragment's fields by
 * view id, and wires the forgot-password and submit views to the fragment's intoResetPwd and
 * commitData methods. bind must run before the fragment touches any of these fields, and unbind
 * later clears the field references.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class WithdrawCashFragment$$ViewBinder<T extends WithdrawCashFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required and then cast to the field's type, and the quoted text
    // names the field or method in the error raised when the view cannot be found.
    view = finder.findRequiredView(source, R.id.alipay_edit, "field 'edtAlipay'");
    target.edtAlipay = finder.castView(view, R.id.alipay_edit, "field 'edtAlipay'");
    view = finder.findRequiredView(source, R.id.yu_e_edit, "field 'edtBalance'");
    target.edtBalance = finder.castView(view, R.id.yu_e_edit, "field 'edtBalance'");
    view = finder.findRequiredView(source, R.id.jifen_edit, "field 'edtIntegral'");
    target.edtIntegral = finder.castView(view, R.id.jifen_edit, "field 'edtIntegral'");
    view = finder.findRequiredView(source, R.id.pwd_edit, "field 'edtPwd'");
    target.edtPwd = finder.castView(view, R.id.pwd_edit, "field 'edtPwd'");
    view = finder.findRequiredView(source, R.id.num, "field 'integralBalance'");
    target.integralBalance = finder.castView(view, R.id.num, "field 'integralBalance'");
    view = finder.findRequiredView(source, R.id.balanceTime, "field 'balanceTimeText'");
    target.balanceTimeText = finder.castView(view, R.id.balanceTime, "field 'balanceTimeText'");
    view = finder.findRequiredView(source, R.id.integralTime, "field 'integralTimeText'");
    target.integralTimeText = finder.castView(view, R.id.integralTime, "field 'integralTimeText'");
    view = finder.findRequiredView(source, R.id.forget_pwd, "method 'intoResetPwd'");
    // A debouncing listener drops a click that arrives before the previous one has been handled,
    // so one burst of taps opens the reset dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.intoResetPwd();
      }
    });
    view = finder.findRequiredView(source, R.id.commitBtn, "method 'commitData'");
    // The same debouncing guards submit, so clicks in quick succession do not each call
    // commitData.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.commitData();
      }
    });
  }

  /**
   * Only the seven fields are nulled here, and the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.edtAlipay = null;
    target.edtBalance = null;
    target.edtIntegral = null;
    target.edtPwd = null;
    target.integralBalance = null;
    target.balanceTimeText = null;
    target.integralTimeText = null;
  }
}
