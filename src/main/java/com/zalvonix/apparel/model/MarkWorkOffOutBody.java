/*
 * Request body a merchant sends to submit a write-off: the cart entry UUID, the order UUID and the
 * number of units. The UUIDs go out as purchase_car_uuid and order_uuid. Setters return this for
 * chaining.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>商户提交核销</p>
 */
public class MarkWorkOffOutBody extends OutBody {
    /**
     * 购物车UUID
     */
    @JSONField(name = "purchase_car_uuid")
    private String purchaseCarUuid;
    /**
     * 订单uuid
     */
    @JSONField(name = "order_uuid")
    private String orderUuid;
    /**
     * 核销数量
     */
    private int number;

    public String getOrderUuid() {
        return orderUuid;
    }

    public MarkWorkOffOutBody setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        return this;
    }

    public String getPurchaseCarUuid() {
        return purchaseCarUuid;
    }

    public MarkWorkOffOutBody setPurchaseCarUuid(String purchaseCarUuid) {
        this.purchaseCarUuid = purchaseCarUuid;
        return this;
    }

    /**
     * number is an int, so it is sent as 0 if it is never set.
     */
    public int getNumber() {
        return number;
    }

    public MarkWorkOffOutBody setNumber(int number) {
        this.number = number;
        return this;
    }
}
