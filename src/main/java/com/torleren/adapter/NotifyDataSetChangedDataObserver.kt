/*
 * Turns every change event from an observed adapter, whatever its range or payload, into a full
 * notifyDataSetChanged on the target adapter. InfiniteCycleAdapter uses it, because one inner
 * position stands for many outer positions.
 */
package com.torleren.adapter

import androidx.recyclerview.widget.RecyclerView

class NotifyDataSetChangedDataObserver(private val adapter: RecyclerView.Adapter<*>):
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    /**
     * The payload is dropped, so a partial rebind becomes a full rebind of all items.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        adapter.notifyDataSetChanged()
    }
}
