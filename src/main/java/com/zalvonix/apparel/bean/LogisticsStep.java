package com.zalvonix.apparel.bean;

/**
 * One step of an order's shipping, newest first in a list.
 */
public class LogisticsStep {

	private String detail;
	private String time;

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
