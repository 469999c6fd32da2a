package com.raltevo.android.vhbuildertools;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final int BUILD_VERSION_CODE = 68;
    public static final String LIBRARY_PACKAGE_NAME = "com.raltevo.android.vhbuildertools";
    public static final String BUILD_VERSION_NAME = "7.2202.0";
    public static final String BUILD_TYPE = "release";
}
