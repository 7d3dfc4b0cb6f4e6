package com.torleren.view

import android.app.Activity
import android.content.res.Configuration

object OrientationUtils {
    /** Whether the activity shows in landscape now. */
    @JvmStatic
    fun isLandscape(activity: Activity): Boolean =
        activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}
