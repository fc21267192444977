/*
 * Connects each ChildHolder field of OrderAdapter to its view in an inflated order_item row, and
 * routes clicks on three buttons to the holder's deleteOrder, returnGoods and workOff methods.
 * bind looks up each view by resource id and casts it to the field's declared type. unbind clears
 * those same fields. bind has to run on a freshly inflated row before the adapter reads any holder
 * field, which is why OrderAdapter calls ButterKnife.bind right after inflating.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class OrderAdapter$ChildHolder$$ViewBinder<T extends OrderAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout has no view with this id,
    // so every id listed here must exist in the row layout. castView then converts the found View
    // to the field's type, an ImageView here.
    view = finder.findRequiredView(source, R.id.goods_imageview, "field 'goodsImageview'");
    target.goodsImageview = finder.castView(view, R.id.goods_imageview, "field 'goodsImageview'");
    view = finder.findRequiredView(source, R.id.goodsName_text, "field 'goodsName_text'");
    target.goodsName_text = finder.castView(view, R.id.goodsName_text, "field 'goodsName_text'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'original_price'");
    target.original_price = finder.castView(view, R.id.original_price, "field 'original_price'");
    view = finder.findRequiredView(source, R.id.yanse_text, "field 'yanse_text'");
    target.yanse_text = finder.castView(view, R.id.yanse_text, "field 'yanse_text'");
    view = finder.findRequiredView(source, R.id.chima_text, "field 'chima_text'");
    target.chima_text = finder.castView(view, R.id.chima_text, "field 'chima_text'");
    view = finder.findRequiredView(source, R.id.current_price, "field 'current_price'");
    target.current_price = finder.castView(view, R.id.current_price, "field 'current_price'");
    // The resource id jiFenText and the field jiFen_text are spelled differently, and each must
    // keep matching the layout and the holder exactly as written.
    view = finder.findRequiredView(source, R.id.jiFenText, "field 'jiFen_text'");
    target.jiFen_text = finder.castView(view, R.id.jiFenText, "field 'jiFen_text'");
    view = finder.findRequiredView(source, R.id.back_jiFen, "field 'back_jiFen'");
    target.back_jiFen = finder.castView(view, R.id.back_jiFen, "field 'back_jiFen'");
    view = finder.findRequiredView(source, R.id.jiFenSum_text, "field 'jiFenSum_text'");
    target.jiFenSum_text = finder.castView(view, R.id.jiFenSum_text, "field 'jiFenSum_text'");
    view = finder.findRequiredView(source, R.id.goodsNum_text, "field 'goodsNum_text'");
    target.goodsNum_text = finder.castView(view, R.id.goodsNum_text, "field 'goodsNum_text'");
    view = finder.findRequiredView(source, R.id.priceSum_text, "field 'priceSum_text'");
    target.priceSum_text = finder.castView(view, R.id.priceSum_text, "field 'priceSum_text'");
    // These three status layouts (daifahuo, isOver, curstomerService) are the ones
    // OrderAdapter.check hides and shows according to the list type.
    view = finder.findRequiredView(source, R.id.daifahuo_layout, "field 'daifahuo'");
    target.daifahuo = finder.castView(view, R.id.daifahuo_layout, "field 'daifahuo'");
    view = finder.findRequiredView(source, R.id.yiWanCheng_layout, "field 'isOver'");
    target.isOver = finder.castView(view, R.id.yiWanCheng_layout, "field 'isOver'");
    view = finder.findRequiredView(source, R.id.shouHou_layout, "field 'curstomerService'");
    target.curstomerService = finder.castView(view, R.id.shouHou_layout, "field 'curstomerService'");
    view = finder.findRequiredView(source, R.id.footLayout, "field 'footLayout'");
    target.footLayout = finder.castView(view, R.id.footLayout, "field 'footLayout'");
    // The three buttons are looked up only to attach click handlers and are not stored in any
    // holder field.
    view = finder.findRequiredView(source, R.id.deleteBtn, "method 'deleteOrder'");
    // target is final so the anonymous listener can capture it. ButterKnife's
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap runs the holder method once, using the groupPos and childPos the holder has at click
    // time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteOrder();
      }
    });
    view = finder.findRequiredView(source, R.id.buttton2, "method 'returnGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.returnGoods();
      }
    });
    view = finder.findRequiredView(source, R.id.buttton1, "method 'workOff'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.workOff();
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, so a holder that outlives its row no longer references
   * those views.
   */
  @Override public void unbind(T target) {
    target.goodsImageview = null;
    target.goodsName_text = null;
    target.original_price = null;
    target.yanse_text = null;
    target.chima_text = null;
    target.current_price = null;
    target.jiFen_text = null;
    target.back_jiFen = null;
    target.jiFenSum_text = null;
    target.goodsNum_text = null;
    target.priceSum_text = null;
    target.daifahuo = null;
    target.isOver = null;
    target.curstomerService = null;
    target.footLayout = null;
  }
}
