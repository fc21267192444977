/*
 * Binds a withdrawal-record row holder: bind finds each required view by id and casts it into the
 * holder's field, throwing if the layout lacks one of the ids, and unbind clears the three fields.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class WithdrawCashRecordAdapter$Holder$$ViewBinder<T extends WithdrawCashRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.jifen_source, "field 'jifenSource'");
    target.jifenSource = finder.castView(view, R.id.jifen_source, "field 'jifenSource'");
    view = finder.findRequiredView(source, R.id.jifen_num, "field 'jifenNum'");
    target.jifenNum = finder.castView(view, R.id.jifen_num, "field 'jifenNum'");
    // The time field is fed from the time_text id, so field and id names differ here.
    view = finder.findRequiredView(source, R.id.time_text, "field 'time'");
    target.time = finder.castView(view, R.id.time_text, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.jifenSource = null;
    target.jifenNum = null;
    target.time = null;
  }
}
