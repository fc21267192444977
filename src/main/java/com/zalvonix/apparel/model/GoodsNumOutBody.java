/*
 * Request body that sets the quantity of one cart entry, identified by a UUID sent as
 * purchase_car_uuid. Setters return this for chaining, and number is 0 until it is set.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>购物车商品数量 接口的 请求数据</p>
 */
public class GoodsNumOutBody extends OutBody {
    @JSONField(name = "purchase_car_uuid")
    private String purchaseCarUuid;
    private int number;

    public String getPurchaseCarUuid() {
        return purchaseCarUuid;
    }

    public GoodsNumOutBody setPurchaseCarUuid(String purchaseCarUuid) {
        this.purchaseCarUuid = purchaseCarUuid;
        return this;
    }

    public int getNumber() {
        return number;
    }

    public GoodsNumOutBody setNumber(int number) {
        this.number = number;
        return this;
    }
}
