/*
 * Drives a shopping-cart list whose rows are each inflated once with a bound holder, then rebound
 * per position with a check image picked from a shared list of selected positions. Tapping the
 * check image toggles that position, selectAll rebuilds the list and redraws, and tapping
 * elsewhere in a row opens the goods detail screen.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.ShopcartVO;
import com.zalvonix.apparel.biz.ActivitySwitcher;
import com.zalvonix.apparel.frg.GoodsInformationFragment;

import java.util.ArrayList;
import java.util.List;

public class ShopcartAdapter extends PagableAdapter {
	private LayoutInflater inflater;
	private List<ShopcartVO> data;
	private Activity activity;
	/**
	 * Selected positions as decimal strings, e.g. "3" for the fourth row; bandData, checkStatu and
	 * selectAll must all use this same form or lookups miss.
	 */
	private List<String> checkedList = new ArrayList<>();
	public ShopcartAdapter(Activity act) {
		super(act);
		inflater = LayoutInflater.from(act);
		activity = act;
	}
	@Override
	protected int getRealCount() {
		return 10;
	}
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			ActivitySwitcher.startFragment(activity, GoodsInformationFragment.class);
		}
	};
	@Override
	protected View makeItemView(int position, ViewGroup parent) {
		View view = inflater.inflate(R.layout.shopcart_item, null);
		ViewHolder holder = new ViewHolder();
		ButterKnife.bind(holder,view);
		// The tag lets bandData recover this holder when the view is reused for another position.
		view.setTag(holder);
		view.setOnClickListener(onClickListener);
		return view;
	}
	
	@Override
	protected void bandData(int position, View convertView) {
		ViewHolder h = (ViewHolder) convertView.getTag();
		// A reused view's holder still carries its old row, so without this update a tap on the
		// check image would toggle the wrong position.
		h.position = position;
		if(checkedList.contains(String.valueOf(position))){
			h.statusImage.setImageResource(R.mipmap.shopcart_pitch);
		}else{
			h.statusImage.setImageResource(R.mipmap.shopcart_unpitch);
		}
	}
	public void selectAll(boolean selectAll){
		checkedList.clear();
		if(selectAll){
			// For a count of 3 this stores "0", "1" and "2"; with false the list stays empty and
			// every row draws unchecked after the redraw.
			for (int i = 0; i < getCount(); i++) {
				checkedList.add(String.valueOf(i));
			}
		}
		notifyDataSetChanged();
	}
	/**
	 * Inner rather than static so statuClicked can reach the adapter's selection list through
	 * checkStatu.
	 */
	public class ViewHolder {
		int position;
		@Bind(R.id.checkImage)
		ImageView statusImage;
		@Bind(R.id.goods_imageview)
		ImageView goods_imageview;
		@Bind(R.id.goodsName_text)
		TextView goodsName_text;
		@Bind(R.id.yanse_text)
		TextView yanse_text;
		@Bind(R.id.chima_text)
		TextView chima_text;
		@Bind(R.id.current_price)
		TextView current_price;
		@Bind(R.id.original_price)
		TextView original_price;
		@Bind(R.id.back_jiFen)
		TextView back_jiFen;
		@Bind(R.id.num)
		TextView num;
		@OnClick(R.id.add_num) void add_num() {
			
		}
		@OnClick(R.id.minus_num) void minus_num() {
			
		}
		@OnClick(R.id.checkImage)
		void statuClicked(){
			checkStatu(this,position);
		}
	}
	/**
	 * Updates the tapped holder's image directly, with no redraw; because the argument is a
	 * String, remove matches by value rather than by index.
	 */
	public void checkStatu(ViewHolder holder,int pos){
		if(checkedList.contains(String.valueOf(pos))){
			holder.statusImage.setImageResource(R.mipmap.shopcart_unpitch);
			checkedList.remove(String.valueOf(pos));
		}else{
			holder.statusImage.setImageResource(R.mipmap.shopcart_pitch);
			checkedList.add(String.valueOf(pos));
		}
	}

}
