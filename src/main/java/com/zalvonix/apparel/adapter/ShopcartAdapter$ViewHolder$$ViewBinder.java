/*
 * Wires a shopping-cart row holder to its views: bind looks up each required view by id in the
 * source, casts it into the matching holder field, and attaches click listeners that forward taps
 * to the holder's methods. unbind clears those fields afterwards. bind must run before any holder
 * field is read, and the holder's fields and methods must stay non-private for this class to reach
 * them.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class ShopcartAdapter$ViewHolder$$ViewBinder<T extends ShopcartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The check image is both a stored field and a click target, so one lookup serves both;
    // findRequiredView throws, quoting the description string, if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.checkImage, "field 'statusImage' and method 'statuClicked'");
    target.statusImage = finder.castView(view, R.id.checkImage, "field 'statusImage'");
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so statuClicked is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.statuClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.goods_imageview, "field 'goods_imageview'");
    target.goods_imageview = finder.castView(view, R.id.goods_imageview, "field 'goods_imageview'");
    view = finder.findRequiredView(source, R.id.goodsName_text, "field 'goodsName_text'");
    target.goodsName_text = finder.castView(view, R.id.goodsName_text, "field 'goodsName_text'");
    view = finder.findRequiredView(source, R.id.yanse_text, "field 'yanse_text'");
    target.yanse_text = finder.castView(view, R.id.yanse_text, "field 'yanse_text'");
    view = finder.findRequiredView(source, R.id.chima_text, "field 'chima_text'");
    target.chima_text = finder.castView(view, R.id.chima_text, "field 'chima_text'");
    view = finder.findRequiredView(source, R.id.current_price, "field 'current_price'");
    target.current_price = finder.castView(view, R.id.current_price, "field 'current_price'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'original_price'");
    target.original_price = finder.castView(view, R.id.original_price, "field 'original_price'");
    view = finder.findRequiredView(source, R.id.back_jiFen, "field 'back_jiFen'");
    target.back_jiFen = finder.castView(view, R.id.back_jiFen, "field 'back_jiFen'");
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
    // The plus and minus buttons are click targets only, so their views go into no field and
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.add_num, "method 'add_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.add_num();
      }
    });
    view = finder.findRequiredView(source, R.id.minus_num, "method 'minus_num'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.minus_num();
      }
    });
  }

  /**
   * Only the view fields are nulled; listeners already set on the views stay attached and still
   * reference the holder.
   */
  @Override public void unbind(T target) {
    target.statusImage = null;
    target.goods_imageview = null;
    target.goodsName_text = null;
    target.yanse_text = null;
    target.chima_text = null;
    target.current_price = null;
    target.original_price = null;
    target.back_jiFen = null;
    target.num = null;
  }
}
