/*
 * Reports a swipe that starts inside a vertical band of the view, given as fractions of its
 * height.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.Context
import android.view.View
import kotlin.math.abs

/**
 * 垂直范围内滑动
 * @param range 垂直方向滑动区域
 */
abstract class VerticalRangeSwipeAction(
    context: Context,
    private val range: ClosedFloatingPointRange<Float>
) : TouchGestureBase(context) {

    abstract fun onSwipe(down: Boolean)

    override fun onScroll(
        view: View,
        xStart: Float,
        yStart: Float,
        xDo: Float,
        yDo: Float
    ): Boolean {
        // Accepted when the horizontal distance exceeds the slop; the reported direction comes
        // from the sign of yDo and is true when it is positive.
        return if (abs(xDo) > touchSlop && yStart / view.measuredHeight in range) {
            onSwipe(yDo > 0)
            true
        } else {
            false
        }
    }

}
