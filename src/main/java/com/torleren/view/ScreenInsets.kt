package com.torleren.view

import android.annotation.SuppressLint
import android.content.Context

/** Heights of the system bars, from the system's own dimensions; 0 where the system has none. */
object ScreenInsets {

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimension(context, "status_bar_height")

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = systemDimension(context, "navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimension(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}

val Context.statusBarHeight: Int get() = ScreenInsets.getStatusBarHeight(this)

val Context.navigationBarHeight: Int get() = ScreenInsets.getNavigationBarHeight(this)
