/*
 * Supplies the right navigation text as an int and handles its click.
 */
package com.zalvonix.apparel.actlink;

import android.view.View;

public interface NaviRightListener {

	int rightText();

	void onRightClicked(View v);
}
