/*
 * Attaches the three text fields of IntegralDetailAdapter.Holder to the source row by id. A
 * missing id or wrong view type fails with the given description, and unbind sets the fields back
 * to null.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class IntegralDetailAdapter$Holder$$ViewBinder<T extends IntegralDetailAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jifen_source, "field 'jifenSource'");
    target.jifenSource = finder.castView(view, R.id.jifen_source, "field 'jifenSource'");
    view = finder.findRequiredView(source, R.id.jifen_num, "field 'jifenNum'");
    target.jifenNum = finder.castView(view, R.id.jifen_num, "field 'jifenNum'");
    // The holder field time maps to the time_text id.
    view = finder.findRequiredView(source, R.id.time_text, "field 'time'");
    target.time = finder.castView(view, R.id.time_text, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.jifenSource = null;
    target.jifenNum = null;
    target.time = null;
  }
}
