package com.torleren.view

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Point
import android.view.Surface

/** The screen's orientation and size as an activity sees them. */
object OrientationUtils {

    @JvmStatic
    fun isLandscape(activity: Activity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** Landscape turned the other way: the display rotated by 270 degrees. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isReverseLandscape(activity: Activity): Boolean =
        activity.windowManager.defaultDisplay.rotation == Surface.ROTATION_270

    @JvmStatic
    fun getScreenSize(activity: Activity): Point {
        val metrics = activity.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }
}

val Activity.isLandscape: Boolean get() = OrientationUtils.isLandscape(this)
