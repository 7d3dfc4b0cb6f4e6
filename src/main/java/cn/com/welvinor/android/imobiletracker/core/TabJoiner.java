/*
 * Joins two values with a tab, so join("a", 5) gives "a\t5".
 */
package cn.com.welvinor.android.imobiletracker.core;

import org.jetbrains.annotations.NotNull;

public final class TabJoiner {
  public static final String join(@NotNull Object prefix,
      Object suffix) {
    return prefix.toString() + '\t' + suffix;
  }
}
