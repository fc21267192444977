/*
 * Request body asking for one order's details; the order id is written under the JSON key
 * order_uuid, and the setter returns this for chaining.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * 订单详情
 */

public class OrderDetailsOutBody extends OutBody {

    /**
     * order_uuid : uiny
     */

    @JSONField(name = "order_uuid")
    private String orderUuid;


    public String getOrderUuid() {
        return orderUuid;
    }

    public OrderDetailsOutBody setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
        return this;

    }
}
