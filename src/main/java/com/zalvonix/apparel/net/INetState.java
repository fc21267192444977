/*
 * Network state as one of three int constants, with availability and wifi checks and a reset of
 * the stored type.
 */
package com.zalvonix.apparel.net;

public interface INetState {
	public static final int NETWORK_ERROR = 0;
	public static final int NETWORK_GPRS = 1;
	public static final int NETWORK_WIFI = 2;
	
	public int getNetState();
	public boolean isUnavailable();
	public boolean isWifi();
	
	//重置网络类型
	public void resetNetType();
}
