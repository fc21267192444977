/*
 * Connects OrderFrg's seven view fields to its layout. bind finds each required id in source,
 * casts the pager and tab label views to their field types, and fails with the given field
 * description when an id is missing; unbind nulls every field so the fragment stops holding the
 * views.
 */
package com.zalvonix.apparel.frg.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class OrderFrg$$ViewBinder<T extends com.zalvonix.apparel.frg.main.OrderFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
    target.tab2 = finder.castView(view, R.id.tab2, "field 'tab2'");
    view = finder.findRequiredView(source, R.id.tab3, "field 'tab3'");
    target.tab3 = finder.castView(view, R.id.tab3, "field 'tab3'");
    view = finder.findRequiredView(source, R.id.tab4, "field 'tab4'");
    target.tab4 = finder.castView(view, R.id.tab4, "field 'tab4'");
    // tab_2, tab_3 and tab_4 are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.tab_2, "field 'tab_2'");
    target.tab_2 = view;
    view = finder.findRequiredView(source, R.id.tab_3, "field 'tab_3'");
    target.tab_3 = view;
    view = finder.findRequiredView(source, R.id.tab_4, "field 'tab_4'");
    target.tab_4 = view;
  }

  @Override
  public void unbind(final T target) {
    target.viewPager = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab_2 = null;
    target.tab_3 = null;
    target.tab_4 = null;
  }
}
