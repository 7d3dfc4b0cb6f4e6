package com.torleren.lib_polyvplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torleren.lib_polyvplayer";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_ANALYTICS = false;
  public static final boolean ENABLE_CRASH_REPORT = true;
  public static final boolean ENABLE_MOCK_DATA = false;
}
