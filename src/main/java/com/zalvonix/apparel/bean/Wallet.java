/*
 * Holds the wallet totals: balance as BigDecimal so decimal cents stay exact, and points as a
 * whole int.
 */
package com.zalvonix.apparel.bean;

import java.math.BigDecimal;

/**
 * 钱包：余额与积分
 */
public class Wallet {
    private BigDecimal balance;
    /**
     * Stays 0 when the key is absent.
     */
    private int integral;

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
