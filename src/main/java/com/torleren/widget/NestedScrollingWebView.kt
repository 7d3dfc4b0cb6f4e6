/*
 * Shares horizontal drags between this web view and a scrolling ancestor. On ACTION_DOWN it asks
 * the nearest ancestor of a listed scrolling type to stop intercepting, so the page gets the
 * gesture. When a horizontal scroll is clamped at an edge, it lets that ancestor intercept again,
 * so that, for example, a ViewPager can take over the swipe.
 */
package com.torleren.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewParent
import android.widget.AbsListView
import android.widget.GridView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import androidx.viewpager.widget.ViewPager
import com.torleren.util.LogDispatcher

open class NestedScrollingWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedWebView(context, attrs, defStyleAttr) {
    private fun logMessage(message: String?) {
        LogDispatcher.info(TAG, "dumpMessage message=$message")
    }

    /**
     * Recurses up the parent chain and stops at the first ViewPager, AbsListView, ScrollView or
     * HorizontalScrollView. If it reaches a parent that is not a View, that parent is returned; if
     * the chain ends at a View with no parent, the result is null.
     */
    fun findNestedParent(view: View): ViewParent? {
        val originalParent = view.parent ?: return null
        var findParent: ViewParent? = originalParent
        when (findParent) {
            is ViewPager, is AbsListView, is ScrollView, is HorizontalScrollView, is GridView -> {
            }
            else -> if (findParent is View) {
                findParent = findNestedParent(findParent)
            }
        }
        return findParent
    }

    /**
     * Parameters:
     * scrollX – Current horizontal scroll origin.
    Params:
     * scrollY – Current vertical scroll origin.
     * clampedX – True if scrollX was clamped to an over-scroll boundary during the last scroll.
    Params:
     * clampedY – True if scrollY was clamped to an over-scroll boundary during the last scroll.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        logMessage(
            "onOverScrolled scrollX=" + scrollX + ";scrollY=" + scrollY +
                    ";clampedX=" + clampedX + ";clampedY=" + clampedY
        )
        if (clampedX) {
            val parent = findNestedParent(this)
            // clampedY is not checked, so reaching a vertical limit does not hand the gesture back
            // to the ancestor.
            parent?.requestDisallowInterceptTouchEvent(false)
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val parent = findNestedParent(this)
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onTouchEvent(event)
    }

    companion object {
        private const val TAG = "NestedScrollingWebView"
    }
}
