/*
 * Left navigation click callback returning a boolean to its caller.
 */
package com.zalvonix.apparel.actlink;

public interface NaviLeftListener {

	boolean onLeftClicked();
}
