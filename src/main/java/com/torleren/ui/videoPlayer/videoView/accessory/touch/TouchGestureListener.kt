/*
 * Turns raw touch events on a view into one of several swipe gestures or a delayed click. On each
 * move, the first function in supportFunction that accepts the scroll becomes active and receives
 * the rest of the touch. A touch that ends with no gesture posts performClick after the double-tap
 * timeout. Every event also goes to the optional GestureDetector, and every event is consumed.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import com.torleren.util.SafeHandler

class TouchGestureListener(
    lifecycleOwner: LifecycleOwner,
    private val view: View,
    private val onCancelListener: () -> Unit,
    private val supportFunction: Array<TouchGestureBase>
) : View.OnTouchListener {

    private var detector: GestureDetector? = null

    /**
     * Gesture that claimed this touch; cleared in cancelTouch.
     */
    private var activeFunction: TouchGestureBase? = null

    /**
     * Down point is passed unchanged to every onScroll; the last point is the base for the move
     * deltas.
     */
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private val doubleTapTimeout: Long = ViewConfiguration.getDoubleTapTimeout().toLong()

    private val handler: Handler = SafeHandler.create(lifecycleOwner)

    /**
     * Posted with a delay, and removed again by cancelTouch on the next up, so two taps within the
     * timeout give one click.
     */
    private val clickTask = Runnable {
        view.performClick()
    }

    /**
     * Lets the parent intercept touches again, drops a pending click, notifies the owner and
     * releases the active gesture.
     */
    private fun cancelTouch() {
        view.parent.requestDisallowInterceptTouchEvent(false)
        handler.removeCallbacks(clickTask)
        onCancelListener()
        activeFunction = null
    }

    /**
     * Disabling also ends any touch in progress.
     */
    var isEnabled: Boolean = true
        set(value) {
            field = value
            if (!isEnabled) {
                cancelTouch()
            }
        }

    fun setGestureListener(context: Context, isLongpressEnabled: Boolean, listener: GestureDetector.OnGestureListener) {
        detector = GestureDetector(context, listener).also {
            it.setIsLongpressEnabled(isLongpressEnabled)
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Events are consumed even when disabled, so nothing behind the view receives them.
        if (!isEnabled) return true

        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = motionEvent.x
                lastY = motionEvent.y
                downX = motionEvent.x
                downY = motionEvent.y
            }
            MotionEvent.ACTION_MOVE -> {
                val x = motionEvent.x
                val y = motionEvent.y
                // The last point moves only when a gesture accepts, so rejected moves add up:
                // three 3-pixel moves reach a function as 9.
                val vX = x - lastX
                val vY = y - lastY
                if (activeFunction != null) {
                    if (activeFunction!!.onScroll(view, downX, downY, vX, vY)) {
                        lastX = x
                        lastY = y
                    }
                } else {
                    // 选中第一个接受此次滑动的手势
                    activeFunction = supportFunction.firstOrNull {
                        it.onScroll(view, downX, downY, vX, vY)
                    }?.apply {
                        lastX = x
                        lastY = y
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                val wasGesture = activeFunction != null
                cancelTouch()
                if (!wasGesture) {
                    handler.postDelayed(clickTask, doubleTapTimeout)
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                cancelTouch()
            }
        }

        // The detector sees every event after the handling above, so long press and taps are
        // detected alongside swipes.
        detector?.onTouchEvent(motionEvent)
        return true
    }

}
