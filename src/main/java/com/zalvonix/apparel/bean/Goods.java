/*
 * Holds a product summary: cover image, title, description, id, discount, original and buyout
 * prices, a quantity and a sell-back score. Only accessors and toString touch the fields, so any
 * relation among the prices, such as discount against original price, is left to the code that
 * reads them.
 */
package com.zalvonix.apparel.bean;

public class Goods {
	private String cover;
	private String desp;
	private String goodsTitle;
	private String goodsUuid;
	/**
	 * Unset floats default to 0.0 and unset ints to 0, so a zero here cannot be told apart from a
	 * value that was never set.
	 */
	private float discount;
	private float originalPrice;
	private float theBuyoutPrice;
	private int number;
	private int sellBackScore;

	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	public String getDesp() {
		return desp;
	}
	public void setDesp(String desp) {
		this.desp = desp;
	}
	public String getGoodsTitle() {
		return goodsTitle;
	}
	public void setGoodsTitle(String goodsTitle) {
		this.goodsTitle = goodsTitle;
	}
	public String getGoodsUuid() {
		return goodsUuid;
	}
	public void setGoodsUuid(String goodsUuid) {
		this.goodsUuid = goodsUuid;
	}
	public float getDiscount() {
		return discount;
	}
	public void setDiscount(float discount) {
		this.discount = discount;
	}
	public float getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(float originalPrice) {
		this.originalPrice = originalPrice;
	}
	public float getTheBuyoutPrice() {
		return theBuyoutPrice;
	}
	public void setTheBuyoutPrice(float theBuyoutPrice) {
		this.theBuyoutPrice = theBuyoutPrice;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public int getSellBackScore() {
		return sellBackScore;
	}
	public void setSellBackScore(int sellBackScore) {
		this.sellBackScore = sellBackScore;
	}

	@Override
	public String toString() {
		return "Goods{" +
				"cover='" + cover + '\'' +
				", desp='" + desp + '\'' +
				", goodsTitle='" + goodsTitle + '\'' +
				", goodsUuid='" + goodsUuid + '\'' +
				", discount=" + discount +
				", originalPrice=" + originalPrice +
				", theBuyoutPrice=" + theBuyoutPrice +
				", number=" + number +
				", sellBackScore=" + sellBackScore +
				'}';
	}
}
