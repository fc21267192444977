/*
 * Holds a product's detail data: a carousel image list, consignment, original and buyout prices,
 * description, title, id and detail text, with only accessors and toString acting on it.
 */
package com.zalvonix.apparel.bean;

import java.util.ArrayList;

public class Commodity {
	/**
	 * The getter returns this same list object, so changes made through it reach the Commodity.
	 */
	private ArrayList<String> carouselFigure;
	/**
	 * All three prices are floats, so a value such as 19.9 is stored as the nearest binary
	 * fraction rather than exactly.
	 */
	private float consignmentPrice;
	private String desp;
	private String goodsTitle;
	private String goodsUuid;
	private String textForDetails;
	private float originalPrice;
	private float theBuyoutPrice;
	public ArrayList<String> getCarouselFigure() {
		return carouselFigure;
	}
	public void setCarouselFigure(ArrayList<String> carouselFigure) {
		this.carouselFigure = carouselFigure;
	}
	public float getConsignmentPrice() {
		return consignmentPrice;
	}
	public void setConsignmentPrice(float consignmentPrice) {
		this.consignmentPrice = consignmentPrice;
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
	public String getTextForDetails() {
		return textForDetails;
	}
	public void setTextForDetails(String textForDetails) {
		this.textForDetails = textForDetails;
	}
	/**
	 * Prints every field, the list through its own toString; a null list prints as null.
	 */
	@Override
	public String toString() {
		return "Commodity{" +
				"carouselFigure=" + carouselFigure +
				", consignmentPrice=" + consignmentPrice +
				", desp='" + desp + '\'' +
				", goodsTitle='" + goodsTitle + '\'' +
				", goodsUuid='" + goodsUuid + '\'' +
				", textForDetails='" + textForDetails + '\'' +
				", originalPrice=" + originalPrice +
				", theBuyoutPrice=" + theBuyoutPrice +
				'}';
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

}
