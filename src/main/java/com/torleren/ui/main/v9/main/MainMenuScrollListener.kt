/*
 * Slides a menu view by translationY as a list scrolls, kept between minus its measured height and
 * zero, moving at 1/1.8 of each scroll delta once menuPosition is zero or more.
 */
package com.torleren.ui.main.v9.main

import android.view.View
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 分类列表滚动监听
 */
internal class MainMenuScrollListener(
    mainRecyclerView: RecyclerView,
    private val domainMenuView: View
) : RecyclerView.OnScrollListener() {
    private val layoutManager = mainRecyclerView.layoutManager as LinearLayoutManager

    var menuPosition: Int = -1

    private fun scrollMenuBy(dy: Int) {
        val min = -domainMenuView.measuredHeight.toFloat()
        val originY = domainMenuView.translationY
        // Example: dy = 18 moves it 10 px; Int.MIN_VALUE or Int.MAX_VALUE lands on a bound, as
        // float division cannot overflow.
        val translationY = MathUtils.clamp(
            originY + dy / 1.8F,
            min, // 最小平移量：整个view高度
            0f // 最大平移量，0，不能超过0
        )
        if (originY != translationY) {
            domainMenuView.translationY = translationY
        }
    }

    // 导航栏高度变化时，调整域名栏平移
    init {
        domainMenuView
            .addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                domainMenuView.translationY += (oldBottom - oldTop) - (bottom - top)
            }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        if (menuPosition < 0) return

        if (dy == 0) {
            // A zero delta snaps the menu to the bound picked by whether the first visible item is
            // at or before menuPosition.
            scrollMenuBy(if (layoutManager.findFirstVisibleItemPosition() <= menuPosition) Int.MIN_VALUE else Int.MAX_VALUE)
        } else if (dy > 0 && layoutManager.findFirstCompletelyVisibleItemPosition() > menuPosition + 1) {
            // 往上滚动带动域名bar
            scrollMenuBy(dy)
        } else if (dy < 0 && layoutManager.findFirstVisibleItemPosition() <= menuPosition) {
            // 往下滚动带动域名bar
            scrollMenuBy(dy)
        }
    }

}
