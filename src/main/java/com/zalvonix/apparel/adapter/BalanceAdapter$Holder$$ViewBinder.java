/*
 * ButterKnife view binder for BalanceAdapter.Holder. bind looks up the three row views by id and
 * casts each one into its holder field. unbind clears those fields so the holder no longer
 * references the views.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class BalanceAdapter$Holder$$ViewBinder<T extends BalanceAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is absent, findRequiredView fails with an error that includes this field
        // description.
        view = finder.findRequiredView(source, R.id.jifen_source, "field 'jifenSource'");
        target.jifenSource = finder.castView(view, R.id.jifen_source, "field 'jifenSource'");
        view = finder.findRequiredView(source, R.id.jifen_num, "field 'jifenNum'");
        target.jifenNum = finder.castView(view, R.id.jifen_num, "field 'jifenNum'");
        view = finder.findRequiredView(source, R.id.time_text, "field 'time'");
        target.time = finder.castView(view, R.id.time_text, "field 'time'");
    }

    @Override public void unbind(T target) {
        target.jifenSource = null;
        target.jifenNum = null;
        target.time = null;
    }
}
