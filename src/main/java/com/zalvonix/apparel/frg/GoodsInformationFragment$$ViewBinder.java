/*
 * Connects a GoodsInformationFragment to its layout. bind looks up five text views by id, stores
 * them in the target's fields, then attaches debounced click listeners that call
 * checkSizeAndColor, addShopcart and intoShopcart. Each lookup uses findRequiredView, so a layout
 * missing any of these ids fails during binding. unbind clears only the five stored fields.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class GoodsInformationFragment$$ViewBinder<T extends GoodsInformationFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_name_text, "field 'goodstitle'");
    target.goodstitle = finder.castView(view, R.id.goods_name_text, "field 'goodstitle'");
    view = finder.findRequiredView(source, R.id.goods_price_text, "field 'theBuyoutPrice'");
    target.theBuyoutPrice = finder.castView(view, R.id.goods_price_text, "field 'theBuyoutPrice'");
    view = finder.findRequiredView(source, R.id.goods_second_price_text, "field 'consignmentPrice'");
    target.consignmentPrice = finder.castView(view, R.id.goods_second_price_text, "field 'consignmentPrice'");
    view = finder.findRequiredView(source, R.id.goods_old_price_text, "field 'originalPrice'");
    target.originalPrice = finder.castView(view, R.id.goods_old_price_text, "field 'originalPrice'");
    view = finder.findRequiredView(source, R.id.textForDetails, "field 'textForDetails'");
    target.textForDetails = finder.castView(view, R.id.textForDetails, "field 'textForDetails'");
    // From here on the views serve only as click targets: nothing is stored on the fragment, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.size_color_layout, "method 'checkSizeAndColor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.checkSizeAndColor();
      }
    });
    view = finder.findRequiredView(source, R.id.addShopcart, "method 'addShopcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addShopcart();
      }
    });
    view = finder.findRequiredView(source, R.id.shopCat, "method 'intoShopcart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.intoShopcart();
      }
    });
  }

  /**
   * Nulling the fields drops the fragment's references to the view hierarchy once unbind is
   * called.
   */
  @Override public void unbind(T target) {
    target.goodstitle = null;
    target.theBuyoutPrice = null;
    target.consignmentPrice = null;
    target.originalPrice = null;
    target.textForDetails = null;
  }
}
