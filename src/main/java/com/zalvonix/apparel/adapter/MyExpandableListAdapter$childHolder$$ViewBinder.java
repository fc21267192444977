/*
 * Connects a cart item row's holder to its inflated views. bind finds each required view by id,
 * casts it into the matching holder field, and attaches click listeners that call the holder's
 * click methods. unbind clears those fields again. The holder's fields and click methods are
 * usable only after bind has run.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class MyExpandableListAdapter$childHolder$$ViewBinder<T extends com.zalvonix.apparel.adapter.MyExpandableListAdapter.childHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView fails at bind time if the row layout lacks an id, so every id here must exist
   * in the inflated layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkImage, "field 'statusImage' and method 'statuClicked'");
    target.statusImage = finder.castView(view, R.id.checkImage, "field 'statusImage'");
    // The listener is a debouncing one, so a quick double tap calls statuClicked once instead of
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.statuClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_imageview, "field 'goodsImageview'");
    target.goodsImageview = finder.castView(view, R.id.goods_imageview, "field 'goodsImageview'");
    view = finder.findRequiredView(source, R.id.yanse_text, "field 'yanseText'");
    target.yanseText = finder.castView(view, R.id.yanse_text, "field 'yanseText'");
    view = finder.findRequiredView(source, R.id.chima_text, "field 'chimaText'");
    target.chimaText = finder.castView(view, R.id.chima_text, "field 'chimaText'");
    view = finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
    target.currentPrice = finder.castView(view, R.id.current_price, "field 'currentPrice'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'originalPrice'");
    target.originalPrice = finder.castView(view, R.id.original_price, "field 'originalPrice'");
    view = finder.findRequiredView(source, R.id.back_jiFen, "field 'backJiFen'");
    target.backJiFen = finder.castView(view, R.id.back_jiFen, "field 'backJiFen'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    view = finder.findRequiredView(source, R.id.add_num, "field 'addNum' and method 'add_num'");
    target.addNum = finder.castView(view, R.id.add_num, "field 'addNum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add_num();
      }
    });
    // The minus button gets only a click listener and no holder field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.minus_num, "method 'minus_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.minus_num();
      }
    });
  }

  /**
   * Only field references are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.statusImage = null;
    target.goodsImageview = null;
    target.yanseText = null;
    target.chimaText = null;
    target.currentPrice = null;
    target.originalPrice = null;
    target.backJiFen = null;
    target.num = null;
    target.addNum = null;
  }
}
