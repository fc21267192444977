/*
 * Lets an implementer customise the navigation title TextView.
 */
package com.zalvonix.apparel.actlink;

import android.widget.TextView;

public interface NaviTitleDecorator {

	void decorTitle(TextView titleTv);
}
