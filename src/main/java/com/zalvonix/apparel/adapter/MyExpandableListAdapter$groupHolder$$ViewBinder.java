/*
 * Connects a cart group row's holder to its views: bind stores the check icon and name views in
 * the holder and routes taps on the check icon to checkSta through a debouncing listener, while
 * unbind nulls both fields.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class MyExpandableListAdapter$groupHolder$$ViewBinder<T extends com.zalvonix.apparel.adapter.MyExpandableListAdapter.groupHolder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check, "field 'check' and method 'checkSta'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkSta();
      }
    });
    view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goodsName, "field 'goodsName'");
  }

  /**
   * Clears the two field references; the listener set in bind stays on the check view.
   */
  @Override public void unbind(T target) {
    target.check = null;
    target.goodsName = null;
  }
}
