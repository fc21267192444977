/*
 * Request body that reports an Alipay payment result for an order, pairing the order UUID with the
 * result string. Setters return this for chaining.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

/**
 * <p>支付宝支付结果 传送  接口的 请求数据</p>
 */
public class AlipayResultOutBody extends OutBody {
    /**
     * 我的订单UUID
     */
    private String myOrderUuid;
    /**
     * 支付宝支付结果
     */
    private String alipayResult;


    public String getMyOrderUuid() {
        return myOrderUuid;
    }

    public AlipayResultOutBody setMyOrderUuid(String myOrderUuid) {
        this.myOrderUuid = myOrderUuid;
        return this;
    }

    public String getAlipayResult() {
        return alipayResult;
    }

    public AlipayResultOutBody setAlipayResult(String alipayResult) {
        this.alipayResult = alipayResult;
        return this;
    }

    /**
     * Builds key:value text with both strings in single quotes; a null field prints as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "AlipayResultOutBody{" +
                "myOrderUuid:'" + myOrderUuid + '\'' +
                ", alipayResult:'" + alipayResult + '\'' +
                '}';
    }
}
