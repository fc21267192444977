/*
 * Adds a stock count to Skus; fastjson fills it from the JSON key goods_stock.
 */
package com.zalvonix.apparel.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 商品的一种配置（颜色、尺码）及其库存
 */
public class Sku extends Skus {

    @JSONField(name = "goods_stock")
    private int goodsStock;

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }
}
