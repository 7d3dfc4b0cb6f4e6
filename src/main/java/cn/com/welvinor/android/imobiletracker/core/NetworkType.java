/*
 * Connection kinds with fixed numeric codes; toString returns the code, so WIFI prints "1" and
 * Error prints "-1" rather than the constant name.
 */
package cn.com.welvinor.android.imobiletracker.core;

import org.jetbrains.annotations.NotNull;

public enum NetworkType {
  Error(-1),
  NoNetwork(0),
  WIFI(1),
  ChinaMobile(2),
  ChinaUnicom(3),
  ChinaTelecom(4),
  ChinaTieTong(5),
  OtherNetwork(6),
  MobileNetwork(7);

  private final int code;

  private NetworkType(int value) {
    code = value;
  }

  @Override
  @NotNull
  public final String toString() {
    return String.valueOf(code);
  }
}
