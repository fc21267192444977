/*
 * Converts dp to pixels using the system display density, rounded: 10 dp at density 3 gives 30.
 */
package com.zalvonix.util;

import android.content.res.Resources;

/**
 * 单位换算
 */
public class FormatUtil {

    public static int pixOfDip(float dip) {
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
