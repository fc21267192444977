/*
 * Connects the return request dialog's layout to its fields and click handlers. After the parent
 * binder runs, it stores the radio button and the quantity text. It sends taps on the left, right,
 * minus and plus buttons to close, makeSure, minusNum and addNum. Each id must exist in the layout
 * or the lookup throws, and unbind clears only the two fields.
 */
package com.zalvonix.apparel.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class OrderFinishBuyOutDlg$$ViewBinder<T extends OrderFinishBuyOutDlg> extends BaseDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.radioBtn, "field 'radioBtn'");
    target.radioBtn = finder.castView(view, R.id.radioBtn, "field 'radioBtn'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.dlgbtn_left, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.close();
        }
      });
    // Debounced: taps that land before the listener re-arms are dropped, which limits duplicate
    // return requests from a quick double tap on confirm.
    view = finder.findRequiredView(source, R.id.dlgbtn_right, "method 'makeSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.makeSure();
        }
      });
    view = finder.findRequiredView(source, R.id.minus_num, "method 'minusNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.minusNum();
        }
      });
    view = finder.findRequiredView(source, R.id.add_num, "method 'addNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addNum();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.radioBtn = null;
    target.num = null;
  }
}
