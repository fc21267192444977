/*
 * Fills SendBackFrg.linearLayout from the view with id no_content_layout when the fragment calls
 * ButterKnife.bind, and sets it back to null on unbind. findRequiredView fails if the layout lacks
 * that id.
 */
package com.zalvonix.apparel.frg.order;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class SendBackFrg$$ViewBinder<T extends SendBackFrg> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.no_content_layout, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.no_content_layout, "field 'linearLayout'");
  }

  @Override public void unbind(T target) {
    target.linearLayout = null;
  }
}
