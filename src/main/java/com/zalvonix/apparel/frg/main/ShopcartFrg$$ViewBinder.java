/*
 * Binds the views of the cart layout into the fields of a ShopcartFrg and wires its three click
 * handlers. bind looks up each view by id with findRequiredView, casts it to the field's type and
 * assigns it, and the quoted description names the field or method in the error raised when the
 * view is missing or of another type. unbind nulls the same fields.
 */
package com.zalvonix.apparel.frg.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.swipeMenu.SwipeMenuExpandableListView;

public class ShopcartFrg$$ViewBinder<T extends com.zalvonix.apparel.frg.main.ShopcartFrg> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in a fixed order against the same source, so the target's fields are filled
   * before any of the click listeners can fire.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandableListView, "field 'listView'");
    target.listView = (SwipeMenuExpandableListView) finder.castView(view, R.id.expandableListView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.checkImage, "field 'checkImage'");
    target.checkImage = (ImageView) finder.castView(view, R.id.checkImage, "field 'checkImage'");
    // This one view serves both as the deleteImage field and as the trigger for deleteDlg.
    view = finder.findRequiredView(source, R.id.delete, "field 'deleteImage' and method 'deleteDlg'");
    target.deleteImage = (ImageView) finder.castView(view, R.id.delete, "field 'deleteImage'");
    // DebouncingOnClickListener drops clicks that follow too closely on one another, so a double
    // tap starts deleteDlg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.deleteDlg();
      }
    });
    view = finder.findRequiredView(source, R.id.goodsMaxPrice, "field 'goodsMaxPrice'");
    target.goodsMaxPrice = (TextView) finder.castView(view, R.id.goodsMaxPrice, "field 'goodsMaxPrice'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'time_text'");
    target.time_text = (TextView) finder.castView(view, R.id.time_text, "field 'time_text'");
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = (TextView) finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = (TextView) finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.notEmptyShopCart, "field 'notEmptyShopCart'");
    target.notEmptyShopCart = (RelativeLayout) finder.castView(view, R.id.notEmptyShopCart, "field 'notEmptyShopCart'");
    view = finder.findRequiredView(source, R.id.emptyShopCart, "field 'emptyShopCart'");
    target.emptyShopCart = (RelativeLayout) finder.castView(view, R.id.emptyShopCart, "field 'emptyShopCart'");
    view = finder.findRequiredView(source, R.id.go_to_pay, "field 'goToPay' and method 'goToPay'");
    target.goToPay = (Button) finder.castView(view, R.id.go_to_pay, "field 'goToPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goToPay();
      }
    });
    // The textView view is used only for its click, so no field keeps it and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.textView, "method 'statuClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.statuClicked();
      }
    });
  }

  /**
   * Clears only the fields that bind set; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.checkImage = null;
    target.deleteImage = null;
    target.goodsMaxPrice = null;
    target.time_text = null;
    target.text = null;
    target.text1 = null;
    target.notEmptyShopCart = null;
    target.emptyShopCart = null;
    target.goToPay = null;
  }
}
