/*
 * Generated ButterKnife binder: bind finds the header grid in the inflated view by its id, casts
 * it and stores it on the fragment's field, and unbind clears that field again.
 */
package com.zalvonix.apparel.frg;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;
import com.zalvonix.widget.HeaderGridView;

public class HomePageSecondFragment$$ViewBinder<T extends com.zalvonix.apparel.frg.HomePageSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_gridView, "field 'headerGridView'");
    // The cast reports the quoted field name if the view under this id is not a HeaderGridView.
    target.headerGridView = (HeaderGridView) finder.castView(view, R.id.header_gridView, "field 'headerGridView'");
  }

  @Override public void unbind(T target) {
    target.headerGridView = null;
  }
}
