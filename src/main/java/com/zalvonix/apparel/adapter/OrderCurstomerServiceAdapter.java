/*
 * Shows pages of after-sale return records as rows with picture, name, color, size, price, reason,
 * status and waybill number, and lets the user enter a waybill for an approved return.
 * makeItemView inflates a row, binds a Holder and stores it as the view's tag. bandData reads that
 * tag back, records the position in holder.pos and fills the views from list. The Holder's click
 * handler uses that position and the fragment passed to setFragment to open dialogs, so
 * setFragment must be called before any row is tapped. Entering a waybill writes it into the
 * shared list item as well as onto the row.
 */
package com.zalvonix.apparel.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvonix.apparel.R;
import com.zalvonix.apparel.bean.AfterSale;
import com.zalvonix.apparel.dialog.AlertDlg;
import com.zalvonix.apparel.dialog.WriteOrderNumDlg;
import com.zalvonix.util.StringUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class OrderCurstomerServiceAdapter extends PagableAdapter {
	private LayoutInflater inflater;
	private Fragment fragment;
	private ArrayList<AfterSale> list;
	/**
	 * Status values are matched against getReturnStatus. A status other than these three gets no
	 * label in bandData and no response to a tap.
	 */
	private static String PASS="pass";
	private static String NOT_THROUGH="notThrough";
	private static String AUDIT="audit";

	/**
	 * Holder is an inner class, not a static one, so its click handler can read the adapter's list
	 * and fragment directly.
	 */
	public class Holder {
		@Bind(R.id.num_text)
		TextView goodsNum;// 商品数量
		@Bind(R.id.maxNum)
		TextView goodsMaxPrice;// 金额上限
		@Bind(R.id.goods_imageview)
		ImageView goodsImageview;
		@Bind(R.id.orderStatus)
		TextView orderStatus;// 订单状态
		@Bind(R.id.goodsName)
		TextView goodsName;// 商品名
		@Bind(R.id.yanse)
		TextView yanse;// 颜色
		@Bind(R.id.chima)
		TextView chima;// 尺码
		@Bind(R.id.current_price)
		TextView currentPrice;// 现价
		@Bind(R.id.backOff_cause)
		TextView backOffcause;// 原因
		@Bind(R.id.orderNum)
		TextView orderNumtext;// 运单号
		@Bind(R.id.imageView1)
		ImageView importImg;// 导入
		@Bind(R.id.importLayout)
		LinearLayout importLayout;// 导入布局
		/**
		 * Index into list of the item the row currently shows. bandData rewrites it on each bind,
		 * so a recycled row acts on its new item.
		 */
		int pos;

		@OnClick(R.id.importLayout)
		void writeOrderNum() {
			// The tap only arrives while importLayout is enabled, which bandData allows only when
			// the item has no waybill yet. Only a passed return gets the entry dialog; the other
			// two known statuses get a warning instead.
			if(StringUtil.isEqual(PASS, list.get(pos).getReturnStatus())){//通过
				new WriteOrderNumDlg().setOrderUuid(list.get(pos).getReturnOrderUuid()).setOrderNumListener(new WriteOrderNumDlg.OrderNumListener() {

					@Override
					public void onWrite(String orderNum) {
						// Storing the number in the list item keeps the row locked on later
						// rebinds. The three lines below lock the row at once, without waiting for
						// a rebind.
						list.get(pos).setWaybillNumber(orderNum);
						orderNumtext.setText(orderNum);
						importImg.setVisibility(View.GONE);
						importLayout.setEnabled(false);
					}

				}).show(fragment.getChildFragmentManager(), "writeOrderNum");
			}else if(StringUtil.isEqual(NOT_THROUGH, list.get(pos).getReturnStatus())){//未通过
				new AlertDlg().setTitle("提示").setDesc("退货申请未通过，暂不支持该操作！").show(fragment.getChildFragmentManager(), "warning");
			}else if(StringUtil.isEqual(AUDIT, list.get(pos).getReturnStatus())){//审核中
				new AlertDlg().setTitle("提示").setDesc("退货申请审核中，请通过后再试！").show(fragment.getChildFragmentManager(), "hintInfo");
			}

		}

	}

	/**
	 * Keeps the caller's list object itself, so items added to it by the caller appear on the next
	 * redraw.
	 */
	public OrderCurstomerServiceAdapter(Activity act, ArrayList<AfterSale> list) {
		super(act);
		inflater = LayoutInflater.from(act);
		this.list = list;
	}

	public void setFragment(Fragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected int getRealCount() {
		// Follows the list's size at each call, so an empty list yields zero rows.
		return list.size();
	}

	@Override
	protected View makeItemView(int position, ViewGroup parent) {
		View view = inflater.inflate(R.layout.order_curstomer_service, null);
		Holder h = new Holder();
		ButterKnife.bind(h, view);
		// Storing the holder as the tag is what lets bandData find the bound views again without
		// looking them up by id.
		view.setTag(h);
		return view;
	}

	@Override
	protected void bandData(int position, View convertView) {
		// The cast holds because every row comes from makeItemView, which always sets a Holder as
		// the tag.
		Holder holder = (Holder) convertView.getTag();
		holder.pos = position;
		// 加载子订单图片
		ImageLoader.getInstance().displayImage(list.get(position).getSku().getPicture(), holder.goodsImageview);
		// Appending "" turns the number into text, so setText does not read it as a string
		// resource id.
		holder.goodsNum.setText(list.get(position).getRefundNumber() + "");
		holder.goodsMaxPrice.setText(list.get(position).getTotalMoney() + "");
		holder.goodsName.setText(list.get(position).getGoodsName());
		holder.chima.setText(list.get(position).getSku().getGoodsSize());
		holder.yanse.setText(list.get(position).getSku().getGoodsColor());
		holder.backOffcause.setText(list.get(position).getReason());
		holder.currentPrice.setText(list.get(position).getPrice()+"");
		// Maps each known status code to its Chinese label, for example "audit" shows "审核中".
		if(StringUtil.isEqual(PASS, list.get(position).getReturnStatus())){//通过
			holder.orderStatus.setText("通过");
		}else if(StringUtil.isEqual(NOT_THROUGH, list.get(position).getReturnStatus())){//未通过
			holder.orderStatus.setText("未通过");
		}else if(StringUtil.isEqual(AUDIT, list.get(position).getReturnStatus())){//审核中
			holder.orderStatus.setText("审核中");
		}
		// The row is locked when the item already has a waybill number, and open for one otherwise.
		if(!StringUtil.isEmpty(list.get(position).getWaybillNumber())){//运单号不为空
			holder.orderNumtext.setText(list.get(position).getWaybillNumber());
			holder.importImg.setVisibility(View.GONE);
			holder.importLayout.setEnabled(false);
		}else {
			holder.orderNumtext.setText("");
			holder.importImg.setVisibility(View.VISIBLE);
			holder.importLayout.setEnabled(true);
		}
		
	}

	public void selectStatus() {

	}

}
