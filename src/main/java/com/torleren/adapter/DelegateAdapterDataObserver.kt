/*
 * Fires each change event it receives on the given adapter again, with the same positions, counts
 * and payloads. AdapterDelegate registers one on its inner adapter, so the wrapper's change events
 * match the inner adapter's one to one.
 */
package com.torleren.adapter

import androidx.recyclerview.widget.RecyclerView

class DelegateAdapterDataObserver(private val adapter: RecyclerView.Adapter<*>): RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        // itemCount is not passed on; the move is fired as a single notifyItemMoved from
        // fromPosition to toPosition.
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload)
    }
}
