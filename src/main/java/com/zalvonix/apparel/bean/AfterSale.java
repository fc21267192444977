/*
 * Data holder with one getter and setter per field, describing the quantity of one order line sent
 * back for a refund. Money amounts are BigDecimal so decimal cents stay exact. The status is one
 * of three fixed strings.
 */
package com.zalvonix.apparel.bean;

import java.math.BigDecimal;

/**
 * One return request of an order line: its review status and, once approved, its waybill number.
 */
public class AfterSale {

	private String returnOrderUuid;
	/**
	 * pass, notThrough or audit
	 */
	private String returnStatus;
	private String goodsName;
	/**
	 * Typed as Skus, the color and size type that Sku extends with stock, so no stock count
	 * travels with a return.
	 */
	private Skus sku;
	private String reason;
	/**
	 * Number of units being returned.
	 */
	private int refundNumber;
	private BigDecimal price;
	/**
	 * Stored as received: nothing here computes it from price and refundNumber.
	 */
	private BigDecimal totalMoney;
	private String waybillNumber;

	public String getReturnOrderUuid() {
		return returnOrderUuid;
	}

	public void setReturnOrderUuid(String returnOrderUuid) {
		this.returnOrderUuid = returnOrderUuid;
	}

	public String getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Skus getSku() {
		return sku;
	}

	public void setSku(Skus sku) {
		this.sku = sku;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public int getRefundNumber() {
		return refundNumber;
	}

	public void setRefundNumber(int refundNumber) {
		this.refundNumber = refundNumber;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getWaybillNumber() {
		return waybillNumber;
	}

	public void setWaybillNumber(String waybillNumber) {
		this.waybillNumber = waybillNumber;
	}
}
