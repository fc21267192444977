/*
 * Holds a merchant's status record: balance as an int, points as a float, review status, whether a
 * withdrawal password exists, and the name. Only merchant_status is renamed for JSON; the other
 * fields go by their own names.
 */
package com.zalvonix.apparel.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class MerchantInformation {
	/**
	 * 余额
	 */
	private int balance;
	/**
	 * 积分
	 */
	private float integral;
	/**
	 * 商户状态：1提交审批、2通过、101失败
	 */
	@JSONField(name="merchant_status")
	private int merchantStatus;
	/**
	 * 是否设置过提现密码
	 */
	private boolean hasCashPswd;

	/**
	 * toString prints the other four fields but leaves this name out.
	 */
	private String merchant_name;

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public float getIntegral() {
		return integral;
	}

	public void setIntegral(float integral) {
		this.integral = integral;
	}

	/**
	 * Returns the raw code, 1, 2 or 101 by the field's comment; any other value passes through
	 * unchecked.
	 */
	public int getMerchantStatus() {
		return merchantStatus;
	}

	public void setMerchantStatus(int merchantStatus) {
		this.merchantStatus = merchantStatus;
	}

	public boolean isHasCashPswd() {
		return hasCashPswd;
	}

	public void setHasCashPswd(boolean hasCashPswd) {
		this.hasCashPswd = hasCashPswd;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	@Override
	public String toString() {
		return "MerchantInformation{" +
				"balance=" + balance +
				", integral=" + integral +
				", merchantStatus=" + merchantStatus +
				", hasCashPswd=" + hasCashPswd +
				'}';
	}
}
