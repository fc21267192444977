/*
 * Wires the views of the color and size dialog's layout into its fields and routes taps on four
 * controls to its methods. bind first lets the parent binder attach its own views. It then looks
 * up each id in the inflated layout, casts the view to the field's type and stores it. unbind
 * clears the same nine fields after the parent has cleared its own. Every lookup is required, so
 * the layout must contain all thirteen ids.
 */
package com.zalvonix.apparel.dialog;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class GoodsColorSizeDialog$$ViewBinder<T extends GoodsColorSizeDialog> extends BaseDialog$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first so fields declared on the base dialog are set before this
    // subclass's own views are bound.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws instead of returning null when the id is absent; the quoted text
    // names the field in that error message.
    view = finder.findRequiredView(source, R.id.size_grid, "field 'sizeGrid'");
    target.sizeGrid = finder.castView(view, R.id.size_grid, "field 'sizeGrid'");
    view = finder.findRequiredView(source, R.id.color_grid, "field 'colorGrid'");
    target.colorGrid = finder.castView(view, R.id.color_grid, "field 'colorGrid'");
    view = finder.findRequiredView(source, R.id.maiduan, "field 'maiduan'");
    target.maiduan = finder.castView(view, R.id.maiduan, "field 'maiduan'");
    view = finder.findRequiredView(source, R.id.daixiao, "field 'daixiao'");
    target.daixiao = finder.castView(view, R.id.daixiao, "field 'daixiao'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.kucun, "field 'kucun'");
    target.kucun = finder.castView(view, R.id.kucun, "field 'kucun'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    // The layout id num is stored in the field numtext, so renaming either side must keep this
    // pairing.
    view = finder.findRequiredView(source, R.id.num, "field 'numtext'");
    target.numtext = finder.castView(view, R.id.num, "field 'numtext'");
    view = finder.findRequiredView(source, R.id.goodsImg, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goodsImg, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.close_img, "method 'close'");
    // DebouncingOnClickListener drops taps that arrive before it has re-armed after the previous
    // one, so a quick double tap normally calls close only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.close();
        }
      });
    // Same debounced wiring for the add-to-cart button; the listener captures target, so the tap
    // reaches the dialog instance that was bound.
    view = finder.findRequiredView(source, R.id.intoShopCart, "method 'intoShopCart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.intoShopCart();
        }
      });
    view = finder.findRequiredView(source, R.id.add_num, "method 'addNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.addNum();
        }
      });
    view = finder.findRequiredView(source, R.id.minus_num, "method 'minusNum'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.minusNum();
        }
      });
  }

  /**
   * Only the nine view fields are nulled here; the parent's fields are cleared by super.unbind
   * just before.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.sizeGrid = null;
    target.colorGrid = null;
    target.maiduan = null;
    target.daixiao = null;
    target.price = null;
    target.kucun = null;
    target.text1 = null;
    target.numtext = null;
    target.goodsImg = null;
  }
}
