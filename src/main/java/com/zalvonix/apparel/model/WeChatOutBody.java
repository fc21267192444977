/*
 * Request body for a WeChat payment: it lists the cart entries being paid for, the total as text,
 * and how much score and balance to use. Each setter returns this for chaining.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

import java.util.ArrayList;

/**
 *微信参数模型
 */

public class WeChatOutBody extends OutBody {

    /**
     * purchase_car_uuid : ["aiwe","ire"]
     * totalMoney : 20.00
     * takeScore : 0
     * takeBalance : 0
     */

    @JSONField(name = "purchase_car_uuid")
    private ArrayList<String> purchaseCarUuid;
    /**
     * A String, so an amount such as 20.00 is sent with its two decimals as written.
     */
    private String totalMoney;
    private int takeScore;
    /**
     * Score is a whole-number int, while balance is a float; both default to 0 when not set.
     */
    private float takeBalance;

    public ArrayList<String> getPurchaseCarUuid() {
        return purchaseCarUuid;
    }

    public WeChatOutBody setPurchaseCarUuid(ArrayList<String> purchaseCarUuid) {
        this.purchaseCarUuid = purchaseCarUuid;
        return this;

    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public WeChatOutBody setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
        return this;

    }

    public int getTakeScore() {
        return takeScore;
    }

    public WeChatOutBody setTakeScore(int takeScore) {
        this.takeScore = takeScore;
        return this;

    }

    public float getTakeBalance() {
        return takeBalance;
    }

    public WeChatOutBody setTakeBalance(float takeBalance) {
        this.takeBalance = takeBalance;
        return this;

    }

    @Override
    public String toString() {
        // Labels the cart list with its JSON key purchase_car_uuid rather than its field name.
        return "WeChatOutBody{" +
                "purchase_car_uuid=" + purchaseCarUuid +
                ", totalMoney=" + totalMoney +
                ", takeScore=" + takeScore +
                ", takeBalance=" + takeBalance +
                '}';
    }
}
