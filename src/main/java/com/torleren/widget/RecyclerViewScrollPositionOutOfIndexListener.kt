/*
 * Reports whether a list using a LinearLayoutManager has scrolled past a threshold item.
 * onScrolled compares item positions with getThresholdPosition, using a stricter test to enter the
 * out-of-index state than to leave it. It then calls onOutOfIndexChanged, which may receive the
 * same value repeatedly.
 */
package com.torleren.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView滑动越界监听
 * @see LinearLayoutManager
 * */
abstract class RecyclerViewScrollPositionOutOfIndexListener : RecyclerView.OnScrollListener() {

    /**
     * 越界临界position，小于0时不监听。
     * 静止或向下滚动时，{@link LinearLayoutManager#findFirstCompletelyVisibleItemPosition() FirstCompletelyVisibleItemPosition} > 该值 + 1 视为越界；
     * 向上滚动时，FirstVisibleItemPosition <= 该值视为不越界。
     */
    abstract fun getThresholdPosition(): Int

    /**越界状态发生变化*/
    abstract fun onOutOfIndexChanged(outOfIndex: Boolean)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (getThresholdPosition() < 0) return
        // Throws if the list does not use a LinearLayoutManager.
        val llm = recyclerView.layoutManager as LinearLayoutManager
        // Example with threshold 5: scrolling down reports true once the first fully visible item
        // is 7; scrolling up reports false once the first visible item is 5 or less; dy of 0, as
        // after a jump, can report either value.
        if (dy == 0) {
            onOutOfIndexChanged(llm.findFirstCompletelyVisibleItemPosition() > getThresholdPosition() + 1)
        } else if (dy < 0) {//向上(滚动到顶部）
            if (llm.findFirstVisibleItemPosition() <= getThresholdPosition()) {
                onOutOfIndexChanged(false)
            }
        } else {//向下（滚动到底部）
            if (llm.findFirstCompletelyVisibleItemPosition() > getThresholdPosition() + 1) {
                onOutOfIndexChanged(true)
            }
        }
    }
}
