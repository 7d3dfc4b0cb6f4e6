package com.torleren.component_live;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleren.component_live";
  public static final String BUILD_TYPE = "release";
  public static final boolean FEATURE_FLAG_D = false;
  public static final boolean FEATURE_FLAG_E = true;
  public static final boolean FEATURE_FLAG_F = false;
}
