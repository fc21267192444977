/*
 * Binds the record list and the empty-state layout onto the record fragment's fields by id. bind
 * must run before the fragment uses them, and unbind clears both references.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class WithdrawCashRecordFragment$$ViewBinder<T extends WithdrawCashRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.no_withdraw_layout, "field 'noWithdrawLayout'");
    target.noWithdrawLayout = finder.castView(view, R.id.no_withdraw_layout, "field 'noWithdrawLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.noWithdrawLayout = null;
  }
}
