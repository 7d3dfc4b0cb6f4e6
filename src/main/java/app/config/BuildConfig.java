package app.config;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.lib_analytics";
  public static final String BUILD_TYPE = "release";
  public static final boolean ENABLE_ANALYTICS = true;
  public static final boolean ENABLE_CRASH_REPORT = false;
  public static final boolean ENABLE_TRACKING = true;
  public static final boolean ENABLE_ANR_WATCHDOG = false;
}
