/*
 * Binds the question and answer text views of a QuestionAnswerAdapter row by id; findRequiredView
 * fails if either id is missing, and unbind nulls both fields again.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

public class QuestionAnswerAdapter$ViewHolder$$ViewBinder<T extends QuestionAnswerAdapter.ViewHolder> implements
    ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.question, "field 'question'");
    target.question = (TextView) finder.castView(view, R.id.question, "field 'question'");
    view = finder.findRequiredView(source, R.id.answer, "field 'answer'");
    target.answer = (TextView) finder.castView(view, R.id.answer, "field 'answer'");
  }

  @Override public void unbind(T target) {
    target.question = null;
    target.answer = null;
  }
}
