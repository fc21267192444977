/*
 * Request body asking for a WeChat payment result by order id, sent under myOrderUuid; the setter
 * returns this for chaining.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

public class WechatPayResultOutBody extends OutBody {

    /**
     * myOrderUuid : enaken-qpncj
     */

    private String myOrderUuid;

    public String getMyOrderUuid() {
        return myOrderUuid;
    }

    public WechatPayResultOutBody setMyOrderUuid(String myOrderUuid) {
        this.myOrderUuid = myOrderUuid;
        return this;

    }
}
