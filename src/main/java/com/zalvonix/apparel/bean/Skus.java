/*
 * Holds one SKU: color, size, picture and SKU id, where color, size and id are read from
 * snake_case JSON keys such as goods_color and picture under its own name.
 */
package com.zalvonix.apparel.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class Skus {

	/**
	 * 色彩
	 */
	@JSONField(name="goods_color")
	private String goodsColor;

	/**
	 * 尺码
	 */
	@JSONField(name="goods_size")
	private String goodsSize;

	/**
	 * 图片
	 */
	private String picture;

	/**
	 * sku(配置)uuid
	 */
	@JSONField(name="sku_uuid")
	private String skuUuid;

	public String getGoodsColor() {
		return goodsColor;
	}

	public void setGoodsColor(String goodsColor) {
		this.goodsColor = goodsColor;
	}

	public String getGoodsSize() {
		return goodsSize;
	}

	public void setGoodsSize(String goodsSize) {
		this.goodsSize = goodsSize;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public String getSkuUuid() {
		return skuUuid;
	}

	public void setSkuUuid(String skuUuid) {
		this.skuUuid = skuUuid;
	}

	/**
	 * Each string field is quoted, so a null field prints as null inside quotes.
	 */
	@Override
	public String toString() {
		return "Skus{" +
				"goodsColor='" + goodsColor + '\'' +
				", goodsSize='" + goodsSize + '\'' +
				", picture='" + picture + '\'' +
				", skuUuid='" + skuUuid + '\'' +
				'}';
	}
}
