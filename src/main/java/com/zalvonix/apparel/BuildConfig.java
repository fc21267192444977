package com.zalvonix.apparel;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zalvonix.apparel";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "offical";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.001";
}
