/*
 * Wires a FeelBackFragment to its layout: bind finds the feedback text field and the commit button
 * in the given source, stores the field on the target and sends button clicks, debounced, to the
 * fragment's commit method. unbind clears the stored field.
 */
package com.zalvonix.apparel.frg;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

public class FeelBackFragment$$ViewBinder<T extends FeelBackFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedbackContentEdt, "field 'feedbackContentEdt'");
    target.feedbackContentEdt = finder.castView(view, R.id.feedbackContentEdt, "field 'feedbackContentEdt'");
    view = finder.findRequiredView(source, R.id.commitBtn, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.feedbackContentEdt = null;
  }
}
