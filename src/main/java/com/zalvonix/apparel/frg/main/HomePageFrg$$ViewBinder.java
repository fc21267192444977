/*
 * Connects HomePageFrg's listView field to the hp_listview view. bind finds the view in source,
 * where findRequiredView fails with the given field description if it is missing, and casts it to
 * the field's type; unbind sets the field back to null so the fragment stops referencing the view.
 */
package com.zalvonix.apparel.frg.main;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class HomePageFrg$$ViewBinder<T extends com.zalvonix.apparel.frg.main.HomePageFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hp_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.hp_listview, "field 'listView'");
  }

  @Override
  public void unbind(final T target) {
    target.listView = null;
  }
}
