/*
 * Binds the single listView field of a HelpCentreFragment from the given source, failing if the id
 * is missing; unbind sets it back to null. No click handlers are attached.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class HelpCentreFragment$$ViewBinder<T extends HelpCentreFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
