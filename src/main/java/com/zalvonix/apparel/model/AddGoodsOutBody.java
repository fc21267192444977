/*
 * Request body for adding a SKU to the cart: the operation mode, the SKU id and the quantity.
 * Setters return this, so the body can be built in one chain. skuId goes out in JSON as sku_uuid,
 * while mode and number keep their own names.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>商品加入购物车 接口的 请求数据</p>
 */
public class AddGoodsOutBody extends OutBody {
    /**
     * <p>操作类型 加入购物车</p>
     */
    private String mode;
    /**
     * <p>sku uuid</p>
     */
    @JSONField(name = "sku_uuid")
    private String skuId;
    /**
     * <p>数量</p>
     */
    private int number;

    public String getMode() {
        return mode;
    }

    public AddGoodsOutBody setMode(String mode) {
        this.mode = mode;
        return this;
    }

    public String getSkuId() {
        return skuId;
    }

    public AddGoodsOutBody setSkuId(String skuId) {
        this.skuId = skuId;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public AddGoodsOutBody setNumber(int number) {
        this.number = number;
        return this;
    }
}
