/*
 * Binds the eleven views of one order item row into OrderDetailsAdapter.ViewHolder's fields by
 * resource id. For each field, bind calls findRequiredView, which fails with the quoted field
 * description if the id is not in the row layout, and then castView checks the view's type. unbind
 * sets the same eleven fields to null. No click listeners are attached. The holder's pos field is
 * not bound, because it is not a view.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

/**
 * T is bounded by ViewHolder because bind assigns its package-level fields directly.
 */
public class OrderDetailsAdapter$ViewHolder$$ViewBinder<T extends OrderDetailsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_imageview, "field 'goodsImageview'");
    target.goodsImageview = (ImageView) finder.castView(view, R.id.goods_imageview, "field 'goodsImageview'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'original_price'");
    target.original_price = (TextView) finder.castView(view, R.id.original_price, "field 'original_price'");
    view = finder.findRequiredView(source, R.id.yanse_text, "field 'yanse_text'");
    target.yanse_text = (TextView) finder.castView(view, R.id.yanse_text, "field 'yanse_text'");
    view = finder.findRequiredView(source, R.id.chima_text, "field 'chima_text'");
    target.chima_text = (TextView) finder.castView(view, R.id.chima_text, "field 'chima_text'");
    view = finder.findRequiredView(source, R.id.current_price, "field 'current_price'");
    target.current_price = (TextView) finder.castView(view, R.id.current_price, "field 'current_price'");
    // The id jiFenText and the field jiFen_text differ in spelling. The quoted description carries
    // the field name, so an error names the field, not the id.
    view = finder.findRequiredView(source, R.id.jiFenText, "field 'jiFen_text'");
    target.jiFen_text = (TextView) finder.castView(view, R.id.jiFenText, "field 'jiFen_text'");
    view = finder.findRequiredView(source, R.id.back_jiFen, "field 'back_jiFen'");
    target.back_jiFen = (TextView) finder.castView(view, R.id.back_jiFen, "field 'back_jiFen'");
    view = finder.findRequiredView(source, R.id.jiFenSum_text, "field 'jiFenSum_text'");
    target.jiFenSum_text = (TextView) finder.castView(view, R.id.jiFenSum_text, "field 'jiFenSum_text'");
    view = finder.findRequiredView(source, R.id.goodsNum_text, "field 'goodsNum_text'");
    target.goodsNum_text = (TextView) finder.castView(view, R.id.goodsNum_text, "field 'goodsNum_text'");
    view = finder.findRequiredView(source, R.id.priceSum_text, "field 'priceSum_text'");
    target.priceSum_text = (TextView) finder.castView(view, R.id.priceSum_text, "field 'priceSum_text'");
    view = finder.findRequiredView(source, R.id.goodsName_text, "field 'goodsName_text'");
    target.goodsName_text = (TextView) finder.castView(view, R.id.goodsName_text, "field 'goodsName_text'");
  }

  /**
   * Nulls the same fields bind set, in the same order, so the holder drops its references to the
   * row views.
   */
  @Override public void unbind(T target) {
    target.goodsImageview = null;
    target.original_price = null;
    target.yanse_text = null;
    target.chima_text = null;
    target.current_price = null;
    target.jiFen_text = null;
    target.back_jiFen = null;
    target.jiFenSum_text = null;
    target.goodsNum_text = null;
    target.priceSum_text = null;
    target.goodsName_text = null;
  }
}
