package com.sydara.contentlistfragment.library;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.sydara.contentlistfragment.library";
    public static final String BUILD_TYPE = "release";
    public static final boolean FLAG_ONE = false;
    public static final boolean FLAG_TWO = true;
    public static final boolean FLAG_THREE = false;
}
