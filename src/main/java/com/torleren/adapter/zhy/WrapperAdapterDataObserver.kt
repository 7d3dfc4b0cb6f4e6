/*
 * Forwards change events from the inner adapter to the wrapping adapter, shifting every position
 * by the wrapper's headerCount. Before each range event, needsFullRefresh is asked whether to send
 * a whole-data-set change instead, and a plain onChanged always does so.
 */
package com.torleren.adapter.zhy

import androidx.recyclerview.widget.RecyclerView

/**
 * 观察[WrapperAdapter]数据变动的[RecyclerView.AdapterDataObserver].
 */
class WrapperAdapterDataObserver(private val adapter: WrapperAdapter) : RecyclerView.AdapterDataObserver() {

    /**
     * Returns true after sending a full refresh, so each caller skips its own range notification.
     */
    private fun notifyIfNeedsFullRefresh(): Boolean {
        return if (adapter.needsFullRefresh()) {
            // full refresh needed, notify the whole data set
            adapter.notifyDataSetChanged()
            true
        } else {
            false
        }
    }

    override fun onChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        if (notifyIfNeedsFullRefresh()) return
        // Example: with 2 headers, a change at inner position 3 is reported at wrapper position 5.
        adapter.notifyItemRangeChanged(adapter.headerCount + positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (notifyIfNeedsFullRefresh()) return
        adapter.notifyItemRangeInserted(adapter.headerCount + positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (notifyIfNeedsFullRefresh()) return

        // Only a single-item move maps onto notifyItemMoved; a move of several items is reported
        // as a full data-set change.
        if (itemCount == 1) {
            adapter.notifyItemMoved(adapter.headerCount + fromPosition, adapter.headerCount + toPosition)
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (notifyIfNeedsFullRefresh()) return
        adapter.notifyItemRangeRemoved(adapter.headerCount + positionStart, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        if (notifyIfNeedsFullRefresh()) return
        adapter.notifyItemRangeChanged(adapter.headerCount + positionStart, itemCount, payload)
    }
}
