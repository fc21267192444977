/*
 * Binds the notification row holder: bind stores the two text views found by id in the holder's
 * title and time fields, and unbind clears them again.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class NotificationAdapter$Holder$$ViewBinder<T extends com.zalvonix.apparel.adapter.NotificationAdapter.Holder> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the notification layout lacks text1 or text2.
    view = finder.findRequiredView(source, R.id.text1, "field 'notificationTitle'");
    target.notificationTitle = finder.castView(view, R.id.text1, "field 'notificationTitle'");
    view = finder.findRequiredView(source, R.id.text2, "field 'notificationTime'");
    target.notificationTime = finder.castView(view, R.id.text2, "field 'notificationTime'");
  }

  @Override public void unbind(T target) {
    target.notificationTitle = null;
    target.notificationTime = null;
  }
}
