package com.torleren.view

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

/** A touch area [rect], in the parent's coordinates, that hands its touches to [view]. */
data class HitRectInfo(val rect: Rect, val view: View)

/**
 * The touch delegate of [root] for several children at once: a touch inside one of the added
 * rects goes to that rect's view (the first one added that takes it).
 */
class ExpandedTouchDelegate(root: View) : TouchDelegate(Rect(), root) {

    private val delegates = mutableListOf<TouchDelegate>()

    fun addHitRect(info: HitRectInfo) {
        delegates += TouchDelegate(info.rect, info.view)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = delegates.any { it.onTouchEvent(event) }
}
