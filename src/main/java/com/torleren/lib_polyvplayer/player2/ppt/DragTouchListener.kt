/*
 * Lets a view be dragged inside its parent by changing its left and top margins, while a
 * GestureDetector fed with the same events lets subclasses react to gestures such as taps. Every
 * gesture callback returns false or does nothing, so subclasses override only the ones they need.
 * onTouch consumes every event it receives.
 */
package com.torleren.lib_polyvplayer.player2.ppt

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.math.MathUtils

/**
 * ppt容器的手势控制器
 */
open class DragTouchListener(context: Context) : View.OnTouchListener, GestureDetector.OnGestureListener {
    /**
     * Pointer position at ACTION_DOWN, in the dragged view's own coordinates.
     */
    private var downX = 0f
    private var downY = 0f

    val gestureDetector = GestureDetector(context, this)

    var isDragDisabled: Boolean = false

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The detector sees every event before the drag check, so taps are still detected while
        // dragging is disabled.
        gestureDetector.onTouchEvent(event)
        // Returning true still consumes the event, so touches on the view are not handled further
        // even when dragging is off.
        if (isDragDisabled) return true
        if (event.action == MotionEvent.ACTION_DOWN) {
            downX = event.x
            downY = event.y
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            // event.x is relative to the view, which moves with its margin. Example: down at x=50,
            // then a move to x=60, gives dx=10 and shifts the view 10 px, after which the finger
            // is again near x=50 in view coordinates.
            val dx: Int = (event.x - downX).toInt()
            val dy: Int = (event.y - downY).toInt()
            val containerWidth = (v.parent as View).measuredWidth
            val containerHeight = (v.parent as View).measuredHeight
            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            // The clamp keeps the view inside the parent: with a parent 1000 px wide and a view
            // 300 px wide, leftMargin stays within 0..700.
            layoutParams.leftMargin =
                MathUtils.clamp(layoutParams.leftMargin + dx, 0, containerWidth - v.measuredWidth)
            layoutParams.topMargin =
                MathUtils.clamp(layoutParams.topMargin + dy, 0, containerHeight - v.measuredHeight)
            v.layoutParams = layoutParams
        }
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            downX = 0f
            downY = 0f
        }
        return true
    }

    override fun onDown(e: MotionEvent?): Boolean = false

    override fun onShowPress(e: MotionEvent?) {
    }

    /**
     * AbsPolyvPptContainerFragment overrides this to forward taps.
     */
    override fun onSingleTapUp(e: MotionEvent?): Boolean = false


    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean = false

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean = false
}
