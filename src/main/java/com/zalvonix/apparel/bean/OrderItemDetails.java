/*
 * Holds the specifics of one order line: points returned, line id, purchase price, purchase type,
 * agreed time, quantity, tag price, sold count and SKU. Only accessors and toString act on the
 * fields, and no JSON names are declared.
 */
package com.zalvonix.apparel.bean;

import java.math.BigDecimal;

public class OrderItemDetails {

	/**
	 * 返回给消费者的积分
	 */
	private int backScore;
	/**
	 * 购买详细结构uuid
	 */
	private String buyItemUuid;
	/**
	 * 购买价
	 */
	private BigDecimal buyPrice;
	/**
	 * 购买类型 (订货、卖货、代卖货)
	 */
	private String buyType;
	/**
	 * 约定时间
	 */
	private String diedLine;
	/**
	 * 数量
	 */
	private int number;
	/**
	 * 原价 (吊牌价)
	 */
	private float originPrice;
	/**
	 * 出售数
	 */
	private int saledNumber;
	/**
	 * Color, size and picture of the bought item; toString prints it through Skus.toString.
	 */
	private Skus sku;

	public int getBackScore() {
		return backScore;
	}

	public void setBackScore(int backScore) {
		this.backScore = backScore;
	}

	public String getBuyItemUuid() {
		return buyItemUuid;
	}

	public void setBuyItemUuid(String buyItemUuid) {
		this.buyItemUuid = buyItemUuid;
	}

	/**
	 * The purchase price is a BigDecimal while originPrice is a float, so comparing them needs a
	 * conversion, for example buyPrice.floatValue() or new BigDecimal(originPrice).
	 */
	public BigDecimal getBuyPrice() {
		return buyPrice;
	}

	public void setBuyPrice(BigDecimal buyPrice) {
		this.buyPrice = buyPrice;
	}

	public String getBuyType() {
		return buyType;
	}

	public void setBuyType(String buyType) {
		this.buyType = buyType;
	}

	public String getDiedLine() {
		return diedLine;
	}

	public void setDiedLine(String diedLine) {
		this.diedLine = diedLine;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public float getOriginPrice() {
		return originPrice;
	}

	public void setOriginPrice(float originPrice) {
		this.originPrice = originPrice;
	}

	/**
	 * Nothing here ties saledNumber to number; a sold count above the quantity is stored as given.
	 */
	public int getSaledNumber() {
		return saledNumber;
	}

	public void setSaledNumber(int saledNumber) {
		this.saledNumber = saledNumber;
	}

	public Skus getSku() {
		return sku;
	}

	public void setSku(Skus sku) {
		this.sku = sku;
	}

	@Override
	public String toString() {
		return "OrderItemDetails{" +
				"backScore=" + backScore +
				", buyItemUuid='" + buyItemUuid + '\'' +
				", buyPrice=" + buyPrice +
				", buyType='" + buyType + '\'' +
				", diedLine='" + diedLine + '\'' +
				", number=" + number +
				", originPrice=" + originPrice +
				", saledNumber=" + saledNumber +
				", sku=" + sku +
				'}';
	}
}
