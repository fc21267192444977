/*
 * Binds the store_addr button of a FillInInformationFrament: bind stores it in the target's
 * address field and sends its clicks, debounced, to chackAddress. unbind nulls the field so the
 * fragment no longer holds the view.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class FillInInformationFrament$$ViewBinder<T extends FillInInformationFrament> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_addr, "field 'address' and method 'chackAddress'");
    target.address = finder.castView(view, R.id.store_addr, "field 'address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.chackAddress();
      }
    });
  }

  @Override public void unbind(T target) {
    target.address = null;
  }
}
