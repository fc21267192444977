/*
 * Lets an implementer customise the right navigation button TextView.
 */
package com.zalvonix.apparel.actlink;

import android.widget.TextView;

public interface NaviRightDecorator {

	void decorRightBtn(TextView rightBtn);
}
