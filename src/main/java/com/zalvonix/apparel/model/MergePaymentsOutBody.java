/*
 * Request body confirming payment for several cart entries at once: the balance to use, the list
 * of cart UUIDs sent as purchase_car_uuid, and the points to use. Setters return this for
 * chaining.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

import java.util.ArrayList;

/**
 * <P>确认付款订单</P>
 */
public class MergePaymentsOutBody extends OutBody {
    /**
     * 使用余额
     */
    private String useBalance;
    /**
     * 购物车UUID
     */
    @JSONField(name = "purchase_car_uuid")
    private ArrayList<String> purchaseCarUuid;
    /**
     * 使用积分
     */
    private int useScores;

    public String getUseBalance() {
        return useBalance;
    }

    /**
     * The balance is taken as text, unlike useScores, which is an int, so whatever string is given
     * is sent unchanged.
     */
    public MergePaymentsOutBody setUseBalance(String useBalance) {
        this.useBalance = useBalance;
        return this;
    }

    public ArrayList<String> getPurchaseCarUuid() {
        return purchaseCarUuid;
    }

    public MergePaymentsOutBody setPurchaseCarUuid(ArrayList<String> purchaseCarUuid) {
        this.purchaseCarUuid = purchaseCarUuid;
        return this;
    }

    public int getUseScores() {
        return useScores;
    }

    public MergePaymentsOutBody setUseScores(int useScores) {
        this.useScores = useScores;
        return this;
    }

    /**
     * Prints the list through ArrayList's toString and useBalance without quotes, so a null
     * balance shows as null.
     */
    @Override
    public String toString() {
        return "MergePaymentsOutBody{" +
                "purchaseCarUuid=" + purchaseCarUuid +
                ", useScores=" + useScores +
                ", useBalance=" + useBalance +
                '}';
    }
}
