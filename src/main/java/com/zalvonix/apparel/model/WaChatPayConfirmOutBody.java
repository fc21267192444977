/*
 * Payment-confirmation request body carrying one order id under the key myOrderUuid; its setter
 * returns this so calls can chain.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

public class WaChatPayConfirmOutBody extends OutBody{

    /**
     * myOrderUuid : enaken-qpncj
     */

    private String myOrderUuid;

    public String getMyOrderUuid() {
        return myOrderUuid;
    }

    public WaChatPayConfirmOutBody setMyOrderUuid(String myOrderUuid) {
        this.myOrderUuid = myOrderUuid;
        return this;

    }
}
