/*
 * Holds one purchase line mapped from JSON by fastjson: cart entry id, agreed quantity and
 * delivery time, points returned, the SKU, and two prices. JSONField names map snake_case keys
 * such as purchase_car_uuid onto the camelCase fields, while fields without that annotation keep
 * their own names. Only accessors and toString act on the state.
 */
package com.zalvonix.apparel.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.math.BigDecimal;

public class BuyItems {
	/**
	 * 购物车uuid
	 */
	@JSONField(name="purchase_car_uuid")
	private String purchaseCarUuid;
	/**
	 * 约定购买数量
	 */
	private String number;
	/**
	 * 约定交货时间
	 */
	private String diedLine;
	@JSONField(name="return_integral_value")
	private int returnIntegralValue;
	public String getPurchaseCarUuid() {
		return purchaseCarUuid;
	}
	public void setPurchaseCarUuid(String purchaseCarUuid) {
		this.purchaseCarUuid = purchaseCarUuid;
	}
	public String getNumber() {
		return number;
	}
	public void setNumber(String number) {
		this.number = number;
	}
	public String getDiedLine() {
		return diedLine;
	}
	public void setDiedLine(String diedLine) {
		this.diedLine = diedLine;
	}
	public int getReturnIntegralValue() {
		return returnIntegralValue;
	}
	public void setReturnIntegralValue(int returnIntegralValue) {
		this.returnIntegralValue = returnIntegralValue;
	}
	public Skus getSku() {
		return sku;
	}
	public void setSku(Skus sku) {
		this.sku = sku;
	}
	public float getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(float originalPrice) {
		this.originalPrice = originalPrice;
	}
	public BigDecimal getTransactionPrice() {
		return transactionPrice;
	}
	public void setTransactionPrice(BigDecimal transactionPrice) {
		this.transactionPrice = transactionPrice;
	}
	@Override
	public String toString() {
		return "BuyItems{" +
				"purchaseCarUuid='" + purchaseCarUuid + '\'' +
				", number='" + number + '\'' +
				", diedLine='" + diedLine + '\'' +
				", returnIntegralValue=" + returnIntegralValue +
				", sku=" + sku +
				", originalPrice=" + originalPrice +
				", transactionPrice=" + transactionPrice +
				'}';
	}

	/**
	 * sku信息
	 */
	private Skus sku;

	@JSONField(name="original_price")
	private float originalPrice;//原价
	/**
	 * The original price is a float while the transaction price is a BigDecimal, so only the
	 * latter keeps exact decimal digits; 0.1 stays exactly 0.1 there but not in a float.
	 */
	@JSONField(name="transaction_price")
	private BigDecimal transactionPrice;
}
