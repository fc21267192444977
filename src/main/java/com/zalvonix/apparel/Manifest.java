/*
 * Holds a custom permission name as a string constant.
 */
package com.zalvonix.apparel;

public final class Manifest {
    public static final class permission {
        public static final String apparel = "getui.permission.GetuiService.com.hcb.apparel";
    }
}
