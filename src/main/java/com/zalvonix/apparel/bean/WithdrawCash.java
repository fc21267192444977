/*
 * Plain data holder for one wallet withdrawal record, with every value kept as a String and
 * fastjson annotations mapping the JSON keys that differ from the Java field names.
 */
package com.zalvonix.apparel.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 钱包明细
 */
public class WithdrawCash {
    private String amount;//金额
    private String datetime;//交易时间
    /**
     * The annotation binds the snake_case JSON key to this camelCase field, so renaming the field
     * does not change the wire name.
     */
    @JSONField(name = "withdrawals_uuid")
    private String withdrawalsUuid;//订单编号

    /**
     * The JSON key keeps its capitalised form here, and the field name starts upper-case too, so
     * the annotation is what ties the two together regardless of the getter and setter names.
     */
    @JSONField(name = "Merchants_pay_treasure")
    private String MerchantsPayTreasure;//商家支付宝信息
    private String title;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getWithdrawalsUuid() {
        return withdrawalsUuid;
    }

    public void setWithdrawalsUuid(String withdrawalsUuid) {
        this.withdrawalsUuid = withdrawalsUuid;
    }

    public String getMerchantsPayTreasure() {
        return MerchantsPayTreasure;
    }

    public void setMerchantsPayTreasure(String merchantsPayTreasure) {
        MerchantsPayTreasure = merchantsPayTreasure;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
