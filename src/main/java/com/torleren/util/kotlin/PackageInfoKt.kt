package com.torleren.util.kotlin

import android.content.Context
import android.content.pm.PackageInfo

/** 本应用的包信息 */
fun Context.getPackageInfo(): PackageInfo = packageManager.getPackageInfo(packageName, 0)

/** 本应用的版本号 */
fun getVersionCodeLong(context: Context): Long = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(context.getPackageInfo())
