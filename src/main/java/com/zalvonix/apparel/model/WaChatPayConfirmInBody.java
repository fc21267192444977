/*
 * Answer body for a payment confirmation. It carries the order uuid it refers to and that order's
 * trade state.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.InBody;

/**
 * <p>微信支付确认 - 应答数据：订单的交易状态，"SUCCESS" 为已支付</p>
 */
public class WaChatPayConfirmInBody extends InBody {

    private String myOrderUuid;

    /**
     * Compared as a string; the class comment names "SUCCESS" as paid.
     */
    private String tradeState;

    public String getMyOrderUuid() {
        return myOrderUuid;
    }

    public void setMyOrderUuid(String myOrderUuid) {
        this.myOrderUuid = myOrderUuid;
    }

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }
}
