/*
 * Wires a HomePagerAdapter.Holder to an inflated row. bind finds each required child view by id in
 * source, casts it to the holder's field type and assigns it, then hooks the layout view so a tap
 * calls the holder's onItemClick. unbind sets the five view fields back to null.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class HomePagerAdapter$Holder$$ViewBinder<T extends HomePagerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description that ButterKnife puts in its error when the id is absent or
    // the cast fails, so a layout lacking any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.imageview, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageview, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.introduce_text, "field 'introduceText'");
    target.introduceText = finder.castView(view, R.id.introduce_text, "field 'introduceText'");
    view = finder.findRequiredView(source, R.id.price_text, "field 'priceText'");
    target.priceText = finder.castView(view, R.id.price_text, "field 'priceText'");
    view = finder.findRequiredView(source, R.id.privilege_text, "field 'privilegeText'");
    target.privilegeText = finder.castView(view, R.id.privilege_text, "field 'privilegeText'");
    view = finder.findRequiredView(source, R.id.surplus_time_text, "field 'surplusTimeText'");
    target.surplusTimeText = finder.castView(view, R.id.surplus_time_text, "field 'surplusTimeText'");
    view = finder.findRequiredView(source, R.id.layout, "method 'onItemClick'");
    // The debouncing listener ignores repeat taps that arrive before the previous tap has been
    // handled, so a quick double tap opens one page or dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onItemClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.imageView = null;
    target.introduceText = null;
    target.priceText = null;
    target.privilegeText = null;
    target.surplusTimeText = null;
  }
}
