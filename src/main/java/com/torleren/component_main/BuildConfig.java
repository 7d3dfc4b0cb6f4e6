package com.torleren.component_main;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torleren.component_main";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_ANALYTICS = false;
  public static final boolean ENABLE_STRICT_MODE = true;
  public static final boolean ENABLE_DEV_SERVER = false;
}
