/*
 * Wraps another RecyclerView adapter and forwards each adapter call to it, so subclasses override
 * only the calls whose behaviour they change. At construction the wrapper registers an observer on
 * the inner adapter, built by an overridable factory, so the inner adapter's change events are
 * fired again on the wrapper and the RecyclerView sees them. Outside, holders are typed as the
 * generic base class; they are cast back to VH before they are forwarded.
 */
package com.torleren.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class AdapterDelegate<VH : RecyclerView.ViewHolder, Adapter : RecyclerView.Adapter<VH>>(val innerAdapter: Adapter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // This runs inside the base constructor, so a subclass override of createDataObserver runs
        // before the subclass's own properties are initialised and must not read them.
        innerAdapter.registerAdapterDataObserver(createDataObserver())
    }

    open fun createDataObserver(): RecyclerView.AdapterDataObserver = DelegateAdapterDataObserver(this)

    override fun findRelativeAdapterPositionIn(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, localPosition: Int): Int {
        // Asks the inner adapter relative to itself, passing the position through unchanged; the
        // adapter argument is not used.
        return innerAdapter.findRelativeAdapterPositionIn(innerAdapter, viewHolder, localPosition)
    }

    override fun getItemCount(): Int {
        return innerAdapter.itemCount
    }

    override fun getItemId(position: Int): Long {
        return innerAdapter.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        return innerAdapter.getItemViewType(position)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds for holders made by onCreateViewHolder below, since those come from the
        // inner adapter.
        innerAdapter.onBindViewHolder(holder as VH, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {

        return innerAdapter.onCreateViewHolder(parent, viewType)

    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return innerAdapter.onFailedToRecycleView(holder as VH)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

        innerAdapter.onViewAttachedToWindow(holder as VH)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

        innerAdapter.onViewDetachedFromWindow(holder as VH)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

        innerAdapter.onViewRecycled(holder as VH)
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Sets the flag on both the wrapper and the inner adapter, so they report the same
        // stable-id mode that backs getItemId.
        super.setHasStableIds(hasStableIds)
        innerAdapter.setHasStableIds(hasStableIds)
    }

    override fun setStateRestorationPolicy(strategy: StateRestorationPolicy) {
        // Sets the policy on both adapters, so the wrapper and the inner adapter apply the same
        // rule for restoring saved state.
        super.setStateRestorationPolicy(strategy)
        innerAdapter.setStateRestorationPolicy(strategy)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        innerAdapter.onBindViewHolder(holder as VH, position, payloads)
    }


}
