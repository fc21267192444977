/*
 * Lists the items of one order, each row showing picture, color, size, original and paid price,
 * points returned, quantity and line total. getView inflates a row and binds a ViewHolder only
 * when it is not given a view to reuse. Otherwise it reads the holder back from the tag. It then
 * refills every field from orderList at that position. Every value is read through getBuyItems()
 * and, for picture, color and size, through getSku().
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.OrderItem;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderDetailsAdapter extends BaseAdapter {

	private ArrayList<OrderItem> orderList;
	private LayoutInflater inflater;

	/**
	 * Keeps the caller's list, so changes to it show after the list view redraws.
	 */
	public OrderDetailsAdapter(Activity activity, ArrayList<OrderItem> orderList) {
		super();
		this.orderList = orderList;
		inflater = LayoutInflater.from(activity);
	}

	@Override
	public int getCount() {
		return orderList.size();
	}

	@Override
	public Object getItem(int position) {

		return orderList.get(position);
	}

	@Override
	public long getItemId(int position) {

		// The position doubles as the id, so ids are not stable once items move.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means nothing can be reused, so a row is inflated and its holder is
		// tagged onto it. Any other view is assumed to carry a ViewHolder tag from an earlier
		// call.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.order_item, null);
			ButterKnife.bind(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(orderList.get(position).getBuyItems().getSku().getPicture(),
				holder.goodsImageview);
		holder.yanse_text.setText(orderList.get(position).getBuyItems().getSku().getGoodsColor());
		holder.chima_text.setText(orderList.get(position).getBuyItems().getSku().getGoodsSize());
		// Both prices are shown as their plain toString with a "¥ " prefix, with no rounding
		// applied.
		holder.original_price.setText("¥ " + orderList.get(position).getBuyItems().getOriginPrice());
		holder.current_price.setText("¥ " + orderList.get(position).getBuyItems().getBuyPrice());
		// Concatenating "" gives setText text rather than an int that it would take for a resource
		// id.
		holder.jiFen_text.setText(orderList.get(position).getBuyItems().getBackScore() + "");
		holder.back_jiFen.setText("返" + orderList.get(position).getBuyItems().getBackScore() + "积分");
		holder.goodsNum_text.setText(orderList.get(position).getBuyItems().getNumber() + "");
		// This shows the per-unit points and the quantity side by side, not their product: 10
		// points and 3 units show "10积分X3".
		holder.jiFenSum_text.setText(orderList.get(position).getBuyItems().getBackScore() + "积分X"
				+ orderList.get(position).getBuyItems().getNumber());
		// Line total is buy price times quantity, rounded to two decimals half-up: 12.345
		// × 3 = 37.035 shows "¥37.04".
		holder.priceSum_text.setText("¥"
				+ orderList.get(position).getBuyItems().getBuyPrice()
						.multiply(new BigDecimal(orderList.get(position).getBuyItems().getNumber())).setScale(2, BigDecimal.ROUND_HALF_UP)
						.toString());
		holder.goodsName_text.setText(orderList.get(position).getGoodsName());
		return convertView;
	}

	class ViewHolder {
		@Bind(R.id.goods_imageview)
		ImageView goodsImageview;
		@Bind(R.id.original_price)
		TextView original_price;
		@Bind(R.id.yanse_text)
		TextView yanse_text;
		@Bind(R.id.chima_text)
		TextView chima_text;
		@Bind(R.id.current_price)
		TextView current_price;
		@Bind(R.id.jiFenText)
		TextView jiFen_text;
		@Bind(R.id.back_jiFen)
		TextView back_jiFen;
		@Bind(R.id.jiFenSum_text)
		TextView jiFenSum_text;
		@Bind(R.id.goodsNum_text)
		TextView goodsNum_text;
		@Bind(R.id.priceSum_text)
		TextView priceSum_text;
		@Bind(R.id.goodsName_text)
		TextView goodsName_text;
		int pos;

	}
}
