/*
 * Generated ButterKnife binder: bind looks up the list view and the two empty-state layouts by id,
 * casts each one and assigns it to the matching fragment field. unbind sets all three fields back
 * to null, so the fragment no longer holds the old view tree.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class IntegralDetailsFragment$$ViewBinder<T extends com.zalvonix.apparel.frg.IntegralDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain all three ids. A missing id makes the
    // quoted field name show up in the failure.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.no_balance_layout, "field 'noBalanceLayout'");
    target.noBalanceLayout = (LinearLayout) finder.castView(view, R.id.no_balance_layout, "field 'noBalanceLayout'");
    view = finder.findRequiredView(source, R.id.no_integral_layout, "field 'noIntegralLayout'");
    target.noIntegralLayout = (LinearLayout) finder.castView(view, R.id.no_integral_layout, "field 'noIntegralLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.noBalanceLayout = null;
    target.noIntegralLayout = null;
  }
}
