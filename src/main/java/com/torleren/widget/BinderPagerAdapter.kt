/*
 * Wraps a RecyclerView adapter as a RecyclablePagerAdapter with its own view pool, taking item
 * count and view types from it and binding every holder through it.
 */
package com.torleren.widget

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.RecyclablePagerAdapter
import com.torleren.lib_base.R

/**
 * 包装 [RecyclerView.Adapter] 成为 [RecyclablePagerAdapter]。
 */
class BinderPagerAdapter(private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    RecyclablePagerAdapter<RecyclerView.ViewHolder>(adapter, RecyclerView.RecycledViewPool()) {

    override fun getItemViewType(position: Int): Int {
        return adapter.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Code holding only the item view can reach its holder through this tag; the empty payload
        // list below asks for a full bind.
        holder.itemView.setTag(R.id.viewTag_dataBinding, holder)

        adapter.onBindViewHolder(holder, position, emptyList())
    }

    override fun getCount(): Int {
        return adapter.itemCount
    }

    fun getAdapter(): RecyclerView.Adapter<RecyclerView.ViewHolder> = adapter
}
