/*
 * RecyclerView helpers for adapter emptiness and scrolling. scrollIntoVisibleRange reads the
 * visible position range from the layout manager, then jumps without animation to a point a few
 * items short of the target. smoothScrollToPositionAtTop relies on that jump before animating the
 * target to the top.
 */
@file:JvmName("RecyclerViewKt")

package com.torleren.util.kotlin

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * 适配器数据是否为空
 */
fun RecyclerView.Adapter<*>.isEmpty(): Boolean = itemCount == 0

/**
 * True for a null adapter as well as for one with no items.
 */
fun RecyclerView.Adapter<*>?.isNullOrEmpty(): Boolean {
    return this == null || isEmpty()
}


/**
 * 快速将指定[position]滚动到当前可视范围内。
 *
 * 超出可视范围的更远的距离以外的[position]肉眼不可见，所以会保持在可视范围的更远[distance]块
 */
fun RecyclerView.scrollIntoVisibleRange(position: Int, distance: Int = 5) {
    val layoutManager = layoutManager ?: return

    val visibleRange = when (layoutManager) {
        is LinearLayoutManager -> IntRange(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition())
        is GridLayoutManager -> IntRange(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition())
        is StaggeredGridLayoutManager -> with(IntArray(layoutManager.spanCount) { 0 }) {
            // Each span reports its own first visible position; the first entry becomes the range
            // start, or 0 if there are no spans.
            layoutManager.findFirstVisibleItemPositions(this)
            val first = firstOrNull() ?: 0
            // The array is reused, so it is refilled before the last positions are read; the last
            // span's value becomes the range end.
            fill(Int.MAX_VALUE)
            layoutManager.findLastVisibleItemPositions(this)
            val last = lastOrNull() ?: Int.MAX_VALUE
            IntRange(first, last)
        }
        is FlexboxLayoutManager -> IntRange(
            layoutManager.findFirstVisibleItemPosition(),
            layoutManager.findLastVisibleItemPosition())
        else -> //其他的全部当成LinearLayoutManager处理
            try {
                val managerClass = layoutManager.javaClass
                IntRange(
                    managerClass.getMethod("findFirstVisibleItemPosition").invoke(layoutManager) as Int,
                    managerClass.getMethod("findLastVisibleItemPosition").invoke(layoutManager) as Int
                )
            } catch (e: Exception) {
                //获取失败， 全部范围
                IntRange(0, Int.MAX_VALUE)
            }
    }


    // With visible range 10..20 and distance 5, position 2 gives min(7, 10) = 7 and position 40
    // gives max(35, 20) = 35. Position 8 gives 10, which is inside the range, so no jump happens;
    // an in-range target maps to the range start.
    val targetPosition = when {
        position < visibleRange.first -> position
            .let {
                (it + distance).coerceAtMost(visibleRange.first)
            }
        position > visibleRange.last -> position
            .let {
                (it - distance).coerceAtLeast(visibleRange.last)
            }
        else -> visibleRange.first
    }

    if (targetPosition !in visibleRange) {
        scrollToPosition(targetPosition)
    }
}


fun RecyclerView.smoothScrollToPositionAtTop(position: Int) {
    // The instant jump comes first, so the animation starts near the target instead of crossing
    // the whole list.
    scrollIntoVisibleRange(position)
    val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(context) {
        // SNAP_TO_START aligns the target item's top with the top of the list when scrolling
        // vertically.
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START // 关键代码
    }
    smoothScroller.targetPosition = position
    // Nothing is animated when no layout manager is set.
    layoutManager?.startSmoothScroll(smoothScroller)
}

fun RecyclerView.scrollToTop() {
    smoothScrollToPositionAtTop(0)
}
