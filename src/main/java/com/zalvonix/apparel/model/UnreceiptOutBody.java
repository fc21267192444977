/*
 * Order-list request body that filters by a status code sent under order_status; the int defaults
 * to 0, and the setter returns this.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * 我的订单列表参数模型
 */
public class UnreceiptOutBody extends OutBody {


    /**
     * order_status : 0
     */
    @JSONField(name = "order_status")
    private int orderStatus;


    public int getOrderStatus() {
        return orderStatus;
    }

    public UnreceiptOutBody setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
        return this;

    }
}
