/*
 * Request body for a withdrawal: the merchant's Alipay account, the amount, the withdrawal
 * password and the points used. Setters return this for chaining. The account and password go out
 * as merchants_pay_treasure and present_password, while takeBalance and takeScore keep their Java
 * names.
 */
package com.zalvonix.apparel.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.zalvonix.apparel.model.base.OutBody;

/**
 * <P>提现申请</P>
 */
public class CashOutBody extends OutBody {
    /**
     * 商家支付宝
     */
    @JSONField(name = "merchants_pay_treasure")
    private String merchantsPayTreasure;
    /**
     * 提现金额
     */
    private String takeBalance;
    /**
     * 提现密码
     */
    @JSONField(name = "present_password")
    private String presentPassword;
    /**
     * 使用的积分
     */
    private int takeScore;

    public String getMerchantsPayTreasure() {
        return merchantsPayTreasure;
    }

    public CashOutBody setMerchantsPayTreasure(String merchantsPayTreasure) {
        this.merchantsPayTreasure = merchantsPayTreasure;
        return this;
    }

    public String getTakeBalance() {
        return takeBalance;
    }

    /**
     * The amount is a String, so it is sent as given, with no number formatting or check here.
     */
    public CashOutBody setTakeBalance(String takeBalance) {
        this.takeBalance = takeBalance;
        return this;
    }

    public String getPresentPassword() {
        return presentPassword;
    }

    public CashOutBody setPresentPassword(String presentPassword) {
        this.presentPassword = presentPassword;
        return this;
    }

    public int getTakeScore() {
        return takeScore;
    }

    public CashOutBody setTakeScore(int takeScore) {
        this.takeScore = takeScore;
        return this;
    }

    /**
     * Lists all four fields, with the strings in single quotes and takeScore as a bare number.
     */
    @Override
    public String toString() {
        return "CashOutBody{" +
                "merchantsPayTreasure='" + merchantsPayTreasure + '\'' +
                ", takeBalance='" + takeBalance + '\'' +
                ", presentPassword='" + presentPassword + '\'' +
                ", takeScore=" + takeScore +
                '}';
    }
}
