/*
 * Attaches the proxy-sale dialog's views and buttons once its layout is inflated. bind runs the
 * parent binder first, then looks up each required view by id and casts it into the dialog's
 * package-visible field. It also sets debounced click listeners that call the dialog's close,
 * makeSure, minusNum and addNum. unbind runs the parent step and then nulls the four view fields,
 * so the dialog keeps no view references after teardown.
 */
package com.zalvonix.apparel.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class OrderFinishProxySale$$ViewBinder<T extends OrderFinishProxySale> extends BaseDialog$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the quoted field if the id is missing from the
    // inflated layout, so the layout and these ids must stay in step.
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // The layout ids man and woman are used for the quality-reason and proxy-sale-reason buttons
    // respectively.
    view = finder.findRequiredView(source, R.id.man, "field 'qualityReason'");
    target.qualityReason = finder.castView(view, R.id.man, "field 'qualityReason'");
    view = finder.findRequiredView(source, R.id.woman, "field 'proxySaleReason'");
    target.proxySaleReason = finder.castView(view, R.id.woman, "field 'proxySaleReason'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.dlgbtn_left, "method 'close'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread runs again after
    // a handled click, so a fast double tap on confirm does not send two requests.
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

    // Only the fields are cleared; the click listeners set in bind are not removed here.
    target.radioGroup = null;
    target.qualityReason = null;
    target.proxySaleReason = null;
    target.num = null;
  }
}
