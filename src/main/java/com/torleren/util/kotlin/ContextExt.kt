@file:JvmName("ContextExtKt")

package com.torleren.util.kotlin

import android.content.Context

/** The installed version's name, "" when the package manager has none. */
fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
