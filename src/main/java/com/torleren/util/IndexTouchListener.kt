package com.torleren.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * Lets a finger slide along an A to Z index: the letter under the finger is clicked as the finger
 * reaches it, each letter once until the finger moves to another one.
 */
class IndexTouchListener(private val indexGroup: ViewGroup) : View.OnTouchListener {

    private var lastTouched: View? = null

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val child = (0 until indexGroup.childCount).map(indexGroup::getChildAt)
                    .firstOrNull { event.y >= it.top && event.y < it.bottom }
                if (child != null && child !== lastTouched) {
                    lastTouched = child
                    child.performClick()
                }
            }
            else -> lastTouched = null
        }
        return true
    }
}
