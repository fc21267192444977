/*
 * Supplies the left navigation text as an int value.
 */
package com.zalvonix.apparel.actlink;

public interface NaviLeftText {

	int leftText();
}
