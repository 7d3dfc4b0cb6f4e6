/*
 * Shows the current banner page as a number in a TextView and as the value of a
 * CircleProgressView. bindData sets the progress maximum to the item count and resets it to page
 * 1. Later scroll callbacks move both views to the page nearest the scroll position.
 */
package com.torleren.binder.banner.base

import android.view.View
import android.widget.TextView
import com.torleren.view.CircleProgressView

/**
 * viewpager 样式
 */
open class CircleProgressBannerIndicatorAnim<Flash>(
    private val tvProgress: TextView,
    private val progress: CircleProgressView
) : BannerIndicatorListener<Flash>() {


    override fun reset() {
        tvProgress.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
    }

    var data: List<Flash>? = null


    override fun bindData(data: List<Flash>?) {
        this.data = data
        progress.apply {
            // Null data gives a maximum of 0.
            setMax(data?.size ?: 0)
            current = 1
        }
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Nothing is updated until non-empty data has been bound.
        val size = data?.size?.takeIf { it > 0 } ?: return
        // The page rounds forward past the halfway point and wraps by the item count. For example,
        // size 5, position 7 and offset 0.6 give (7+1)%5 = 3, which displays "4".
        val pageIndex = (position + if (positionOffset > 0.5f) 1 else 0) % size
        tvProgress.text = "${pageIndex + 1}"
        progress.current = pageIndex + 1
    }
}
