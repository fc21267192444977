/*
 * Answer body for a payment result. It holds only the trade state string.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.InBody;

/**
 * 支付结果 接口的 应答数据："SUCCESS" 为已支付
 */
public class WechatPayResultInBody extends InBody {
    private String tradeState;

    public String getTradeState() {
        return tradeState;
    }

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }
}
