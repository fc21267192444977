/*
 * Connects GroupHolder's three fields to the views of an order_group_item row, sends clicks on the
 * orderDetails button to toOrderDetails, and clears the fields again in unbind.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class OrderAdapter$GroupHolder$$ViewBinder<T extends OrderAdapter.GroupHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNum'");
    target.orderNum = finder.castView(view, R.id.orderNum, "field 'orderNum'");
    view = finder.findRequiredView(source, R.id.orderNumtxt, "field 'orderNumtxt'");
    target.orderNumtxt = finder.castView(view, R.id.orderNumtxt, "field 'orderNumtxt'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both. A missing orderDetails view fails here.
    view = finder.findRequiredView(source, R.id.orderDetails, "field 'orderDetails' and method 'toOrderDetails'");
    target.orderDetails = finder.castView(view, R.id.orderDetails, "field 'orderDetails'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toOrderDetails();
      }
    });
  }

  @Override public void unbind(T target) {
    target.orderNum = null;
    target.orderNumtxt = null;
    target.orderDetails = null;
  }
}
