/*
 * Attaches the four text views and one image of LogisticsDetailsAdapter.Holder to the source row
 * by id. A missing id or wrong view type fails with the given description, and unbind sets all
 * five fields to null.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class LogisticsDetailsAdapter$Holder$$ViewBinder<T extends LogisticsDetailsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.info_text, "field 'infoText'");
    target.infoText = finder.castView(view, R.id.info_text, "field 'infoText'");
    // The id time goes to the field timeText, and the line view is cast to TextView because that
    // is the holder's field type.
    view = finder.findRequiredView(source, R.id.time, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.ballImg, "field 'ballImg'");
    target.ballImg = finder.castView(view, R.id.ballImg, "field 'ballImg'");
  }

  @Override public void unbind(T target) {
    target.text1 = null;
    target.infoText = null;
    target.timeText = null;
    target.line = null;
    target.ballImg = null;
  }
}
