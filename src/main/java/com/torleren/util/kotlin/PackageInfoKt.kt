package com.torleren.util.kotlin

import android.content.Context
import android.content.pm.PackageInfo

/** 本应用的包信息 */
fun Context.getPackageInfo2(): PackageInfo = packageManager.getPackageInfo(packageName, 0)
