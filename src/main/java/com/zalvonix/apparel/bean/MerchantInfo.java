/*
 * Holds a merchant's account summary: partner phone, points as an int, name, balance kept as text,
 * and whether a withdrawal password has been set; it has only accessors.
 */
package com.zalvonix.apparel.bean;

public class MerchantInfo {
	private String partnerPhone;
	private int integral;
	private String merchant_name;
	/**
	 * Balance is text here, unlike the int balance in MerchantInformation, so no numeric form is
	 * kept.
	 */
	private String balance;
	/**
	 * 是否设置过提现密码
	 */
	private boolean hasCashPswd;

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}
	public String getPartnerPhone() {
		return partnerPhone;
	}
	public void setPartnerPhone(String partnerPhone) {
		this.partnerPhone = partnerPhone;
	}
	public boolean isHasCashPswd() {
		return hasCashPswd;
	}
	public void setHasCashPswd(boolean hasCashPswd) {
		this.hasCashPswd = hasCashPswd;
	}
	public int getIntegral() {
		return integral;
	}
	public void setIntegral(int integral) {
		this.integral = integral;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}
}
