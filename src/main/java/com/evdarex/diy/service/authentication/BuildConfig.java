package com.evdarex.diy.service.authentication;

/** The build settings of the authentication module, as the build writes them: a release build. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.evdarex.diy.service.authentication";
    public static final String BUILD_TYPE = "release";
}
