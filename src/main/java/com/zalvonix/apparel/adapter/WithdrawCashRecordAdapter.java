/*
 * Lists withdrawal records from a list supplied at construction: each row view is inflated once
 * with a bound holder kept in its tag, and bandData fills that holder with the record at the row's
 * position. The row count is the list's size, so the list must be non-null and every position
 * stays below that size.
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
import com.zalvonix.apparel.bean.WithdrawCash;

import java.util.ArrayList;

public class WithdrawCashRecordAdapter extends PagableAdapter {
	private LayoutInflater inflater;
	private ArrayList<WithdrawCash> data;
	public WithdrawCashRecordAdapter(Activity act, ArrayList<WithdrawCash> data) {
		super(act);
		inflater = LayoutInflater.from(act);
		this.data = data;
	}

	@Override
	protected int getRealCount() {
		return data.size();
	}

	private View.OnClickListener wholeLisetener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	@Override
	protected View makeItemView(int position, ViewGroup parent) {
		View view = inflater.inflate(R.layout.jifen_detail_item, null);
		Holder h = new Holder();
		ButterKnife.bind(h, view);
		view.setTag(h);
		view.setOnClickListener(wholeLisetener);
		return view;
	}

	@Override
	protected void bandData(int position, View convertView) {
		Holder h = (Holder) convertView.getTag();
		h.pos = position;
		WithdrawCash withdrawCash = data.get(position);
		String num = withdrawCash.getAmount();
		// The colour is reapplied on every bind; act is not declared here and so comes from the
		// base adapter.
		h.jifenNum.setTextColor(act.getResources().getColor(R.color.global_bg));
		h.jifenNum.setText(num);
		// A fixed Chinese label is followed by the record's payment account text; string
		// concatenation turns a null account into the text null.
		h.jifenSource.setText("提现到支付宝: "+withdrawCash.getMerchantsPayTreasure());
		h.time.setText(withdrawCash.getDatetime());
	}

	public class Holder {
		int pos;
		@Bind(R.id.jifen_source)
		TextView jifenSource;
		@Bind(R.id.jifen_num)
		TextView jifenNum;
		@Bind(R.id.time_text)
		TextView time;
	}

}
