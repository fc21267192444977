/*
 * Attaches the work-off dialog's count label and its four buttons once its layout is inflated. The
 * parent binder runs first. Close, confirm, minus and plus are each wired to the matching dialog
 * method through a debounced listener. unbind clears the single view field after the parent step.
 */
package com.zalvonix.apparel.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class OrderFinishWorkOffDlg$$ViewBinder<T extends OrderFinishWorkOffDlg> extends BaseDialog$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    // findRequiredView fails with an error naming num if the layout lacks this id.
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.dlgbtn_left, "method 'close'");
    // The debounced listener drops a second click that arrives before the main thread runs again,
    // which keeps a double tap on confirm from sending the request twice.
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
    view = finder.findRequiredView(source, R.id.minus_num, "method 'minusNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minusNum();
      }
    });
    view = finder.findRequiredView(source, R.id.add_num, "method 'addNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addNum();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // num is the only bound field; the buttons are reached only through their listeners.
    target.num = null;
  }
}
