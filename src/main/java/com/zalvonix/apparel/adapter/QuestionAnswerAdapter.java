/*
 * Supplies rows of a question-and-answer layout through PagableAdapter's count, make-view and
 * bind-data hooks. Each row is inflated once, and its ViewHolder is bound and kept as the row's
 * tag.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvonix.apparel.R;

import java.util.ArrayList;

public class QuestionAnswerAdapter extends PagableAdapter {
	private LayoutInflater inflater;
	private ArrayList<String> list;

	class ViewHolder {
		@Bind(R.id.question)
		TextView question;// 问题
		@Bind(R.id.answer)
		TextView answer;
	}

	/**
	 * The list is stored but is not read by any method here.
	 */
	public QuestionAnswerAdapter(Activity act, ArrayList<String> list) {
		super(act);
		inflater = LayoutInflater.from(act);
		this.list = list;
	}

	@Override
	protected int getRealCount() {
		// The row count is fixed at five, whatever the list holds.
		return 5;
	}

	@Override
	protected View makeItemView(int position, ViewGroup parent) {

		View view = inflater.inflate(R.layout.question_answer_item, null);
		ViewHolder holder = new ViewHolder();
		ButterKnife.bind(holder, view);
		view.setTag(holder);
		return view;
	}

	@Override
	protected void bandData(int position, View convertView) {
	}

}
