/*
 * Slides a container in and out as a RecyclerView scrolls, and checks the indicator view of the
 * nearest TalkerPinyin item at or above the first visible row. The container starts hidden,
 * translated down by its own measured height. Once threshold is non-negative, onScrolled moves it
 * by each scroll delta and then passes the first visible position to checkItemAt.
 */
package com.torleren.ui.publisher.list

import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.ui.talker.a2z.TalkerPinyin

/**
 * 滚动联动
 */
class FastScrollerRecyclerViewScrollListener(
    private val container: ViewGroup,
    private val items: List<Any>
) : RecyclerView.OnScrollListener() {

    /**
     * Last position passed to checkItemAt; a second call with the same position returns early.
     */
    private var lastCheckedIndex: Int = RecyclerView.NO_POSITION

    /**
     * 阈值
     */
    var threshold = -1

    /**
     * measuredHeight is only valid after layout, so a container that is not laid out yet is hidden
     * on its first layout pass, and the listener then removes itself.
     */
    init {
        if (!ViewCompat.isLaidOut(container) || container.isLayoutRequested) {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    container.translationY = container.measuredHeight.toFloat()
                }
            })
        } else {
            container.translationY = container.measuredHeight.toFloat()
        }
    }

    /**
     * 选中index之前最近的分组标题所对应的指示器。
     */
    private fun checkItemAt(index: Int) {
        //范围检测
        if (index in 0..items.size - 1 && lastCheckedIndex != index) {
            lastCheckedIndex = index
            // previous() first returns items[index], so the item at index itself can be the one
            // checked.
            val iterator = items.listIterator(index + 1)
            var previousIndex: Int
            do {
                // If no TalkerPinyin comes at or before index, nothing is checked.
                if (!iterator.hasPrevious()) return
                // Example: with items [header, a, b] and index 2, the walk reads indexes 2 and 1,
                // then stops at 0, and that header's indicator code is used as the view id.
                previousIndex = iterator.previousIndex()
            } while (iterator.previous() !is TalkerPinyin)
            val item = items[previousIndex]
            if (item is TalkerPinyin) {
                (container.findViewById<View>(item.pinyinIndicator.code) as? Checkable)?.isChecked = true
            }
        }
    }

    /**
     * 根据纵向滚动距离平移容器。
     */
    private fun moveContainerOnScroll(layoutManager: LinearLayoutManager, dy: Int) {
        if (dy == 0) {
            val from = container.translationY
            // A zero dy, as reported after a layout, snaps the container: hidden while the first
            // visible position is at or before threshold, fully shown otherwise.
            val to = if (layoutManager.findFirstVisibleItemPosition() <= threshold)
                container.measuredHeight.toFloat() else 0f
            if (from != to) {
                container.translationY = to
            }
        } else {
            if (layoutManager.findLastVisibleItemPosition() >= threshold && dy > 0) {
                val from = container.translationY
                // Scrolling forward reveals it by dy: with height 120, translation 120 and dy 30,
                // it moves to 90, and the clamp keeps it within 0..height.
                val to = MathUtils.clamp(from - dy, 0f, container.measuredHeight.toFloat())
                if (from != to) {
                    container.translationY = to
                }
            } else if (layoutManager.findFirstVisibleItemPosition() < threshold && dy < 0) {
                val from = container.translationY
                // Scrolling back hides it again: from 90 with dy -50, 140 is clamped to 120.
                val to = MathUtils.clamp(from - dy, 0f, container.measuredHeight.toFloat())
                if (from != to) {
                    container.translationY = to
                }
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (threshold < 0) return

        // The cast assumes a LinearLayoutManager; any other layout manager throws here.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        moveContainerOnScroll(layoutManager, dy)

        checkItemAt(layoutManager.findFirstVisibleItemPosition())
    }
}
