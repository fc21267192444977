/*
 * Pairs a goods name and id with one OrderItemDetails holding the purchase specifics; only
 * accessors and toString act on it.
 */
package com.zalvonix.apparel.bean;

public class OrderItem {

	private String goodsName;
	private String goodsUuid;
	private OrderItemDetails buyItems;


	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsUuid() {
		return goodsUuid;
	}

	public void setGoodsUuid(String goodsUuid) {
		this.goodsUuid = goodsUuid;
	}

	public OrderItemDetails getBuyItems() {
		return buyItems;
	}

	public void setBuyItems(OrderItemDetails buyItems) {
		this.buyItems = buyItems;
	}

	@Override
	public String toString() {
		// Nests the details' own toString, which in turn prints the SKU.
		return "OrderItem{" +
				"goodsUuid='" + goodsUuid + '\'' +
				", buyItems=" + buyItems +
				", goodsName='" + goodsName + '\'' +
				'}';
	}
}
