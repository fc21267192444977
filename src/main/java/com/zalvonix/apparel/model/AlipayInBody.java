/*
 * Reply of the Alipay signing call: the order UUID and the signed order string. Unlike the request
 * bodies, its setters return void and cannot be chained. toString wraps both strings in single
 * quotes, so a null field prints as 'null'.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.InBody;

/**
 * <p>支付宝签名 接口的 应答数据</p>
 */
public class AlipayInBody extends InBody {

    /**
     * 我的订单UUID
     */
    private String myOrderUuid;
    /**
     * 支付宝签名信息
     */
    private String aliSignedOrder;

    public String getMyOrderUuid() {
        return myOrderUuid;
    }

    public void setMyOrderUuid(String myOrderUuid) {
        this.myOrderUuid = myOrderUuid;
    }

    public String getAliSignedOrder() {
        return aliSignedOrder;
    }

    public void setAliSignedOrder(String aliSignedOrder) {
        this.aliSignedOrder = aliSignedOrder;
    }

    @Override
    public String toString() {
        return "AlipayInBody{" +
                "myOrderUuid='" + myOrderUuid + '\'' +
                ", aliSignedOrder='" + aliSignedOrder + '\'' +
                '}';
    }
}
