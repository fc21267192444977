package com.zalvonix.apparel.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商品的一种配置（颜色、尺码）及其库存
 */
public class Sku {

    @JSONField(name = "sku_uuid")
    private String skuUuid;
    @JSONField(name = "goods_color")
    private String goodsColor;
    @JSONField(name = "goods_size")
    private String goodsSize;
    @JSONField(name = "goods_stock")
    private int goodsStock;
    private String picture;

    public String getSkuUuid() {
        return skuUuid;
    }

    public void setSkuUuid(String skuUuid) {
        this.skuUuid = skuUuid;
    }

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

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
