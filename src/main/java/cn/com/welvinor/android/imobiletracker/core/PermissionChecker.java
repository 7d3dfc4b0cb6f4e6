/*
 * Tests whether this process holds Android permissions by checking each against its own pid and
 * uid; a single missing grant or any thrown error gives false.
 */
package cn.com.welvinor.android.imobiletracker.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PermissionChecker {
  public static final boolean hasPermission(@NotNull Context context,
      @NotNull String permission) {
    return hasAllPermissions(context, kotlin.collections.CollectionsKt.listOf(permission));
  }

  /**
   * Stops at the first permission not granted; an empty list returns true.
   */
  private static boolean hasAllPermissions(@NotNull Context context,
      @NotNull List<String> permissions) {
    try {
      for (String permission : permissions) {
        if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED)
          return false;
      }
      return true;
    } catch (Throwable ignored) {
    }
    return false;
  }

  /**
   * Below API 16 only the write permission is needed; from API 16 both read and write must be
   * granted.
   */
  public static final boolean checkStoragePermission(@NotNull Context context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    } else {
      return hasAllPermissions(context, kotlin.collections.CollectionsKt.listOf(new String[] {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE}));
    }
  }
}
