package com.torleren.component_dlnamedia;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torleren.component_dlnamedia";
  public static final String BUILD_TYPE = "release";
  public static final boolean FEATURE_FLAG = false;
  public static final boolean BUILD_FLAG = true;
  public static final boolean CONFIG_FLAG = false;
}
