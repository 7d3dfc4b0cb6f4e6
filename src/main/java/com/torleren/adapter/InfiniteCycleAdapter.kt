/*
 * Shows the inner adapter's items as an endless repeating list. The reported count is
 * Int.MAX_VALUE whenever the inner adapter has items. Each position is folded back with a modulo
 * before it reaches the inner adapter. Any change in the inner adapter becomes a full refresh,
 * because one inner item appears at many outer positions and a ranged notification could not name
 * them all.
 */
package com.torleren.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * [InfiniteCycleAdapter]为无限轮播的包装，简易的包装行为如下：
 * 1. itemCount为[Int.MAX_VALUE]（[innerAdapter]为空时为0）;
 * 2. 代理[innerAdapter]的其他方法。
 *
 * @param VH [InfiniteCycleAdapter]中ViewHolder泛型。
 * @param Adapter [InfiniteCycleAdapter]中[innerAdapter]泛型。
 * @param innerAdapter 需要被包装的[Adapter]实例。
 * */
@Suppress("unused")
class InfiniteCycleAdapter<VH : RecyclerView.ViewHolder, Adapter : RecyclerView.Adapter<VH>> constructor(innerAdapter: Adapter) : AdapterDelegate<VH, Adapter>(innerAdapter) {

    /**
     * 转换为循环position。
     */
    private fun toCyclicPosition(position: Int) = position % innerAdapter.itemCount

    /**
     * Replaces the one-to-one forwarding observer, so ranged inner changes become
     * notifyDataSetChanged on the wrapper.
     */
    override fun createDataObserver(): RecyclerView.AdapterDataObserver = NotifyDataSetChangedDataObserver(this)

    override fun findRelativeAdapterPositionIn(adapter: RecyclerView.Adapter<*>, viewHolder: RecyclerView.ViewHolder, localPosition: Int): Int {
        // When asked relative to this wrapper, the question goes to the inner adapter with a
        // folded position: with 5 inner items, local position 12 becomes 12 % 5 = 2.
        return innerAdapter.findRelativeAdapterPositionIn(if (adapter === this) innerAdapter else adapter, viewHolder, toCyclicPosition(localPosition))
    }

    /**
     * Returning 0 for an empty inner adapter means no positions exist to bind, so the modulo in
     * toCyclicPosition does not run with a zero divisor during binding.
     */
    override fun getItemCount(): Int = if (innerAdapter.itemCount == 0) 0 else Integer.MAX_VALUE

    /**
     * With 3 inner items, position 7 maps to 7 % 3 = 1, so ids repeat every 3 positions.
     */
    override fun getItemId(position: Int): Long = innerAdapter.getItemId(toCyclicPosition(position))

    override fun getItemViewType(position: Int): Int {
        return innerAdapter.getItemViewType(toCyclicPosition(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        innerAdapter.onBindViewHolder(holder as VH, toCyclicPosition(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        innerAdapter.onBindViewHolder(holder as VH, toCyclicPosition(position), payloads)
    }

}
