/*
 * Callback interface whose single method signals that the network has changed.
 */
package com.zalvonix.apparel.net;

public interface INetChangeListener {
	public void onNetChange();
}
