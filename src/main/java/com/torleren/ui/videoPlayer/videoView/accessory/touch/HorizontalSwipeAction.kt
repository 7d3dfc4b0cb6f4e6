/*
 * Turns a mostly horizontal drag into a signed offset measured past the touch slop.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.Context
import android.view.View
import kotlin.math.abs
import kotlin.math.max

/**
 * 水平方向滑动
 */
abstract class HorizontalSwipeAction(context: Context) : TouchGestureBase(context) {

    abstract fun onSwipe(offset: Float)

    override fun onScroll(
        view: View,
        xStart: Float,
        yStart: Float,
        xDo: Float,
        yDo: Float
    ): Boolean {
        return if (abs(xDo) > touchSlop && abs(xDo) > abs(yDo)) {
            // With xDo -50 and a slop of 16, the offset is -34; the sign follows xDo.
            onSwipe(Math.copySign(max(abs(xDo) - touchSlop, 0f), xDo))
            true
        } else {
            false
        }
    }

}
