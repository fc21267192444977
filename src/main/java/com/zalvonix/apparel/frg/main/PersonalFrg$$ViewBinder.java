/*
 * Connects PersonalFrg's fields and click handlers to its layout. bind finds each required view in
 * source. approve_text is both cast into a field and given a click handler, the avatar and
 * authentication views only fill fields, and the four menu layouts only get handlers that call the
 * matching target method. Every handler is a DebouncingOnClickListener, which drops a second click
 * that arrives before the first one has been handled, so a double tap opens one screen. unbind
 * clears the fields for the fragment's teardown.
 */
package com.zalvonix.apparel.frg.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class PersonalFrg$$ViewBinder<T extends com.zalvonix.apparel.frg.main.PersonalFrg> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.approve_text, "field 'approve_text' and method 'approve'");
    target.approve_text = finder.castView(view, R.id.approve_text, "field 'approve_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.approve();
      }
    });
    view = finder.findRequiredView(source, R.id.authentication_img, "field 'authenticationImg'");
    target.authenticationImg = finder.castView(view, R.id.authentication_img, "field 'authenticationImg'");
    // image_avatar is cast into the merchantName field, so the layout must declare that id as a
    // TextView or castView fails with the given description.
    view = finder.findRequiredView(source, R.id.image_avatar, "field 'merchantName'");
    target.merchantName = finder.castView(view, R.id.image_avatar, "field 'merchantName'");
    view = finder.findRequiredView(source, R.id.set_layout, "method 'intoSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoSet();
      }
    });
    view = finder.findRequiredView(source, R.id.jiFen_layout, "method 'intoJiFen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoJiFen();
      }
    });
    view = finder.findRequiredView(source, R.id.system_layout, "method 'intosystemInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intosystemInfo();
      }
    });
    view = finder.findRequiredView(source, R.id.help_centre_layout, "method 'intoHelpCenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intoHelpCenter();
      }
    });
  }

  @Override
  public void unbind(final T target) {
    // Only the three fields are cleared. The click listeners set in bind stay on the views and
    // keep their reference to target.
    target.approve_text = null;
    target.authenticationImg = null;
    target.merchantName = null;
  }
}
