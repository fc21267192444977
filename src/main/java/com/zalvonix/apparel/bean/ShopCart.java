/*
 * Groups the cart lines for one goods, identified by uuid and name, into a single entry.
 */
package com.zalvonix.apparel.bean;

import java.util.ArrayList;

/**
 * 进货车中的一件商品及其各个购物车项
 */
public class ShopCart {
    private String goodsUuid;
    private String goodsName;
    /**
     * Null until set. Each BuyItems entry is one line of this goods in the cart.
     */
    private ArrayList<BuyItems> buyItems;

    public String getGoodsUuid() {
        return goodsUuid;
    }

    public void setGoodsUuid(String goodsUuid) {
        this.goodsUuid = goodsUuid;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public ArrayList<BuyItems> getBuyItems() {
        return buyItems;
    }

    public void setBuyItems(ArrayList<BuyItems> buyItems) {
        this.buyItems = buyItems;
    }
}
