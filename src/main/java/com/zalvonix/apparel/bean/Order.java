/*
 * Data holder tying an order's internal uuid and its display number to its goods lines.
 */
package com.zalvonix.apparel.bean;

import java.util.ArrayList;

/**
 * One order of the merchant with its goods lines.
 */
public class Order {

	private String orderUuid;
	private String orderNumber;
	/**
	 * Stays null until set; each OrderItem is one goods line of this order.
	 */
	private ArrayList<OrderItem> orderList;

	public String getOrderUuid() {
		return orderUuid;
	}

	public void setOrderUuid(String orderUuid) {
		this.orderUuid = orderUuid;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public ArrayList<OrderItem> getOrderList() {
		return orderList;
	}

	public void setOrderList(ArrayList<OrderItem> orderList) {
		this.orderList = orderList;
	}
}
