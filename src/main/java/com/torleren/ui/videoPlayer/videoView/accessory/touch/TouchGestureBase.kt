/*
 * Base for swipe recognizers: each subclass decides in onScroll whether a drag qualifies by
 * comparing its distances with touchSlop, the device's scaled slop in pixels.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewConfiguration

/**
 *
 * 触摸手势基类
 */
abstract class TouchGestureBase(context: Context) {

    val touchSlop = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ViewConfiguration.get(context).scaledTouchSlop
    } else {
        @Suppress("DEPRECATION")
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Subclasses return true only when they acted on the drag.
     */
    abstract fun onScroll(
        view: View,
        xStart: Float,
        yStart: Float,
        xDo: Float,
        yDo: Float
    ): Boolean

}
