/*
 * Compile-time build constants for the tools library: a release build with debugging off, plus its
 * package name, version code and version name.
 */
package com.raltevo.android.tools;

public final class BuildConfig2 {

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.raltevo.android.tools";
    public static final int VERSION_CODE = 68;
    public static final String VERSION_NAME = "7.3238.0";
}
