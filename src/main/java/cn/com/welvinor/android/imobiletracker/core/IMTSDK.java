/*
 * Entry point for the tracking SDK. The constructor passes the application to AppShims before
 * anything else. The key and channel setters return this for chaining and discard any Throwable
 * from DeviceInfo, and start hands the stored application to SdkBootstrap. The privacy flag is
 * only logged, and the version getters return constants.
 */
package cn.com.welvinor.android.imobiletracker.core;

import android.app.Application;

import org.jetbrains.annotations.NotNull;

public final class IMTSDK {
  private final Application application;

  public IMTSDK(@NotNull Application application) {
    this.application = application;
    AppShims.setContext(application);
  }

  public final void agreeToPrivacyAgreement(boolean agreed) {
    DiagnosticLogger.log(0, "pa", String.valueOf(agreed));
  }

  @NotNull
  public final String getInnerVersion() {
    return "2";
  }

  @NotNull
  public final String getPrivacyAgreementURL() {
    return "https://privacy.example/terms/index.html";
  }

  @NotNull
  public final String getSDKVersion() {
    return "1.0.7.2";
  }

  @NotNull
  public final IMTSDK setAppKey(@NotNull String key) {
    try {
      DeviceInfo.setAppKey(key);
    } catch (Throwable ignored) {
    }
    return this;
  }

  @NotNull
  public final IMTSDK setChannel(@NotNull String channel) {
    try {
      DeviceInfo.setChannelId(channel);
    } catch (Throwable ignored) {
    }
    return this;
  }

  public final void start() {
    SdkBootstrap.start(application);
  }
}
