package com.sydara.contentlistfragment.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torleren.util.lambdaFunction.Action1

/**
 * Calls [onLoadMore] when the list is scrolled down by more than [threshold] pixels to within
 * [offset] items of its end, while [enabled] and no load is running (load state 0).
 */
class RecyclerViewScrollLoadMoreListener(
    var enabled: Boolean,
    private val threshold: Int,
    private val offset: Int,
    private val onLoadMore: Action1<RecyclerView>,
) : RecyclerView.OnScrollListener() {

    private var loadState = 0

    fun setLoadState(state: Int) {
        loadState = state
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!enabled || loadState != 0 || dy <= threshold) return
        val itemCount = recyclerView.adapter?.itemCount ?: return
        val lastVisible = when (val lm = recyclerView.layoutManager) {
            is LinearLayoutManager -> lm.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> lm.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> return
        }
        if (lastVisible >= itemCount - 1 - offset) {
            onLoadMore.accept(recyclerView)
        }
    }
}
