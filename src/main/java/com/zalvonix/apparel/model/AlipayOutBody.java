/*
 * Request body for paying by Alipay: the cart entry UUIDs being paid, the order total, the points
 * used as a deduction and the balance used as a deduction. Setters return this for chaining. No
 * @JSONField is present, so JSON names follow the properties and purchase_car_uuid keeps its
 * underscore.
 */
package com.zalvonix.apparel.model;

import com.zalvonix.apparel.model.base.OutBody;

import java.util.ArrayList;

/**
 * <p>支付宝支付接口 请求数据</p>
 */
public class AlipayOutBody extends OutBody {

    /**
     * 购物车UUID
     */
    private ArrayList<String> purchase_car_uuid;
    /**
     * 订单总金额
     */
    private String totalMoney;
    /**
     * 积分抵扣
     */
    private int takeScore;
    /**
     * 余额抵扣金额
     */
    private float takeBalance;


    public ArrayList<String> getPurchase_car_uuid() {
        return purchase_car_uuid;
    }

    public AlipayOutBody setPurchase_car_uuid(ArrayList<String> purchase_car_uuid) {
        this.purchase_car_uuid = purchase_car_uuid;
        return this;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public AlipayOutBody setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
        return this;
    }

    public int getTakeScore() {
        return takeScore;
    }

    public AlipayOutBody setTakeScore(int takeScore) {
        this.takeScore = takeScore;
        return this;
    }

    public float getTakeBalance() {
        return takeBalance;
    }

    /**
     * The float goes into the JSON as a number, while totalMoney is sent as a string.
     */
    public AlipayOutBody setTakeBalance(float takeBalance) {
        this.takeBalance = takeBalance;
        return this;
    }
}
