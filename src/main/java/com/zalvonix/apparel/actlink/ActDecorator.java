/*
 * Callback pair for work before and after a content view.
 */
package com.zalvonix.apparel.actlink;

public interface ActDecorator {

	void beforeContentView();

	void afterContentView();
}
