package com.zalvonix.apparel;

public final class Manifest {
    public static final class permission {
        /**
         * Custom permission name, kept as a constant instead of a literal.
         */
        public static final String apparel = "getui.permission.GetuiService.com.hcb.apparel";
    }
}
