/*
 * Holds fixed build constants for a release build: debug, test ads and the splash ad are switched
 * off, and ad caching is switched on.
 */
package com.torleren.lib_ad;

public final class AdBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.torleren.lib_ad";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_TEST_ADS = false;
  public static final boolean ENABLE_AD_CACHE = true;
  public static final boolean ENABLE_SPLASH_AD = false;
}
