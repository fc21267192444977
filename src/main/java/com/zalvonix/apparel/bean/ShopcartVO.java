/*
 * Empty type; the cart adapter declares its data list with it.
 */
package com.zalvonix.apparel.bean;

public class ShopcartVO {
}
