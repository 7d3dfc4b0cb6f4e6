/*
 * Reports a vertical swipe that starts inside a horizontal band of the view, given as fractions of
 * its width.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.Context
import android.view.View
import kotlin.math.abs

/**
 * 水平范围内滑动
 * @param range 水平方向滑动区域
 */
abstract class HorizontalRangeSwipeAction(
    context: Context,
    private val range: ClosedFloatingPointRange<Float>
) : TouchGestureBase(context) {

    abstract fun onSwipe(up: Boolean)

    override fun onScroll(
        view: View,
        xStart: Float,
        yStart: Float,
        xDo: Float,
        yDo: Float
    ): Boolean {
        // With xStart 300 on a 1000 px wide view, the ratio is 0.3, so a range of 0f..0.5f accepts
        // it once yDo passes the slop, and a negative yDo gives onSwipe(true).
        return if (abs(yDo) > touchSlop && xStart / view.measuredWidth in range) {
            onSwipe(yDo < 0)
            true
        } else {
            false
        }
    }

}
