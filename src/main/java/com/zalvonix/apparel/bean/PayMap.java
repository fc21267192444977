/*
 * Carries an order transaction id and a WxOrder, with accessors and a toString that nests
 * WxOrder's own.
 */
package com.zalvonix.apparel.bean;

public class PayMap {
	/** 订单交易uuid */
	private String myOrderUuid;

	private WxOrder wxOrder;

	public String getMyOrderUuid() {
		return myOrderUuid;
	}

	public void setMyOrderUuid(String myOrderUuid) {
		this.myOrderUuid = myOrderUuid;
	}

	public WxOrder getWxOrder() {
		return wxOrder;
	}

	public void setWxOrder(WxOrder wxOrder) {
		this.wxOrder = wxOrder;
	}

	@Override
	public String toString() {
		return "PayMap{" +
				"myOrderUuid='" + myOrderUuid + '\'' +
				", wxOrder=" + wxOrder +
				'}';
	}
}
