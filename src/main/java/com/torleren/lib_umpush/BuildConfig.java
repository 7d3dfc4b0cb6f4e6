package com.torleren.lib_umpush;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleren.lib_umpush";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_ANALYTICS = false;
  public static final boolean ENABLE_LOG = true;
  public static final boolean ENABLE_CRASH_REPORT = false;
}
