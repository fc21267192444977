/*
 * Holds one wallet ledger line with every field as text, so the amount's sign and format come
 * exactly as received. Integral inherits these fields unchanged.
 */
package com.zalvonix.apparel.bean;

/**
 * 余额明细：金额（负数为支出）、来源与时间
 */
public class Balance {
    private String amount;
    private String title;
    private String datetime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
