/*
 * Top-up request body holding the amount as text, with a setter that returns this for chaining.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

public class TopUpOutBody extends OutBody {
    private String totalMoney;

    public String getTotalMoney() {
        return totalMoney;
    }

    public TopUpOutBody setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
        return this;

    }
}
