/*
 * Wires each view of one after-sale row into the row holder's fields by resource id, and routes
 * clicks on the import layout to the holder's waybill entry method. For each field, bind first
 * calls findRequiredView, which fails with the quoted field description when the id is absent from
 * the row layout. It then calls castView, which checks that the view has the field's type. unbind
 * sets the same twelve fields back to null, so the holder stops referring to the row's views.
 */
package com.zalvonix.apparel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zalvonix.apparel.R;

/**
 * The bound type T must be the adapter's Holder or a subclass, because bind writes straight into
 * the Holder's package-level fields.
 */
public class OrderCurstomerServiceAdapter$Holder$$ViewBinder<T extends OrderCurstomerServiceAdapter.Holder> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, because each view is only needed until it is cast
		// and stored.
		View view;
		// 商品数量
		view = finder.findRequiredView(source, R.id.num_text, "field 'goodsNum'");
		target.goodsNum = (TextView) finder.castView(view, R.id.num_text, "field 'goodsNum'");
		// 金额上限
		view = finder.findRequiredView(source, R.id.maxNum, "field 'goodsMaxPrice'");
		target.goodsMaxPrice = (TextView) finder.castView(view, R.id.maxNum, "field 'goodsMaxPrice'");
		// 商品图片
		view = finder.findRequiredView(source, R.id.goods_imageview, "field 'goodsImageview'");
		target.goodsImageview = (ImageView) finder.castView(view, R.id.goods_imageview, "field 'goodsImageview'");
		// 订单状态
		view = finder.findRequiredView(source, R.id.orderStatus, "field 'orderStatus'");
		target.orderStatus = (TextView) finder.castView(view, R.id.orderStatus, "field 'orderStatus'");
		// 商品名
		view = finder.findRequiredView(source, R.id.goodsName, "field 'goodsName'");
		target.goodsName = (TextView) finder.castView(view, R.id.goodsName, "field 'goodsName'");
		// 颜色
		view = finder.findRequiredView(source, R.id.yanse, "field 'yanse'");
		target.yanse = (TextView) finder.castView(view, R.id.yanse, "field 'yanse'");
		// 尺码
		view = finder.findRequiredView(source, R.id.chima, "field 'chima'");
		target.chima = (TextView) finder.castView(view, R.id.chima, "field 'chima'");
		//现价
		view = finder.findRequiredView(source, R.id.current_price, "field 'currentPrice'");
		target.currentPrice = (TextView) finder.castView(view, R.id.current_price, "field 'currentPrice'");
		//原因
		view = finder.findRequiredView(source, R.id.backOff_cause, "field 'backOffcause'");
		target.backOffcause = (TextView) finder.castView(view, R.id.backOff_cause, "field 'backOffcause'");
		//运单号
		view = finder.findRequiredView(source, R.id.orderNum, "field 'orderNumtext'");
		target.orderNumtext = (TextView) finder.castView(view, R.id.orderNum, "field 'orderNumtext'");
		//导入
		view = finder.findRequiredView(source, R.id.imageView1, "field 'importImg'");
		target.importImg = (ImageView) finder.castView(view, R.id.imageView1, "field 'importImg'");
		//导入布局
		view = finder.findRequiredView(source, R.id.importLayout, "field 'importLayout' and method 'writeOrderNum'");
		target.importLayout= (LinearLayout) finder.castView(view, R.id.importLayout, "field 'importLayout'");
		// The listener goes on the found view, which is the same object as importLayout. A
		// DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
		// handled, so a quick double tap opens one dialog.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				// target is final so the anonymous listener can capture it. The holder's method
				// then decides, from the return status, whether a dialog appears.
				target.writeOrderNum();
			}
		});
	}

	@Override
	public void unbind(T target) {

		target.goodsNum = null;
		target.goodsMaxPrice = null;
		target.goodsImageview = null;
		target.orderStatus = null;
		target.goodsName = null;
		target.yanse = null;
		target.chima = null;
		target.currentPrice=null;
		target.backOffcause=null;
		target.orderNumtext=null;
		target.importImg=null;
		target.importLayout=null;
	}

}
