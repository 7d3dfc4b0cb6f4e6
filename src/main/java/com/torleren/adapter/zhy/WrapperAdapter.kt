package com.torleren.adapter.zhy

import android.view.View
import androidx.annotation.LayoutRes
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

/**
 * [AbsWrapperAdapter] with headers, footers, an empty view and a load-more tail.
 * The tail is the load-more view; when it is shown, the load-more listener is called.
 */
class WrapperAdapter(innerAdapter: Adapter<ViewHolder>) : AbsWrapperAdapter(innerAdapter) {

    private var onLoadMoreListener: ((WrapperAdapter) -> Unit)? = null

    /** Whether the empty view was shown at the last count, so a change of state redraws all. */
    private var showedEmpty = false

    override fun createDataObserver(): RecyclerView.AdapterDataObserver = WrapperAdapterDataObserver(this)

    fun needsFullRefresh(): Boolean {
        val empty = isInnerEmpty && (!emptyEnabled || emptyCreator.isAvailable())
        return empty || showedEmpty
    }

    override fun getItemCount(): Int {
        showedEmpty = isInnerEmpty && (!emptyEnabled || emptyCreator.isAvailable())
        return super.getItemCount()
    }

    fun addHeaderView(headerViewPosition: Int, headerView: View) {
        insertCreator(headerCreators, HEADER_TYPE_BASE, headerViewPosition, ViewCreator(view = headerView))
    }

    fun addHeaderView(headerView: View) = addHeaderView(headerCount, headerView)

    fun addViewAt(position: Int, view: View) {
        insertCreator(footerCreators, FOOTER_TYPE_BASE, position, ViewCreator(view = view))
    }

    fun addFooterView(@LayoutRes layoutId: Int = 0, view: View? = null) {
        insertCreator(footerCreators, FOOTER_TYPE_BASE, footerCount, ViewCreator(layoutId, view))
    }

    fun addFooterLayout(@LayoutRes layoutId: Int = 0, view: View? = null) = addFooterView(layoutId, view)

    fun setNoMoreView(@LayoutRes layoutId: Int = 0, view: View? = null) = addFooterView(layoutId, view)

    private fun insertCreator(creators: SparseArrayCompat<ViewCreator>, base: Int, position: Int, creator: ViewCreator) {
        val list = MutableList(creators.size()) { creators.valueAt(it) }
        list.add(position.coerceIn(0, list.size), creator)
        creators.clear()
        list.forEachIndexed { i, c -> creators.put(base + i, c) }
        notifyDataSetChanged()
    }

    fun setEmptyView(@LayoutRes layoutId: Int = 0, view: View? = null) {
        emptyCreator = ViewCreator(layoutId, view)
        notifyDataSetChanged()
    }

    fun setLoadMoreLayout(@LayoutRes layoutId: Int = 0, view: View? = null) {
        val enabled = tailCreator.enabled
        tailCreator = ViewCreator(layoutId, view).also { it.enabled = enabled }
        notifyDataSetChanged()
    }

    fun setLoadMoreView(@LayoutRes layoutId: Int = 0, view: View? = null) = setLoadMoreLayout(layoutId, view)

    fun addLoadMoreLayout(@LayoutRes layoutId: Int) = setLoadMoreLayout(layoutId)

    fun setLoadMoreEnabled(enabled: Boolean) {
        if (tailCreator.enabled == enabled) return
        val wasShown = tailCreator.isAvailable() && !showedEmpty
        tailCreator.enabled = enabled
        if (wasShown || (tailCreator.isAvailable() && !showedEmpty)) notifyCreatorChanged(tailCreator)
    }

    fun setHasMore(hasMore: Boolean) = setLoadMoreEnabled(hasMore)

    fun setOnLoadMoreListener(listener: (WrapperAdapter) -> Unit) {
        onLoadMoreListener = listener
    }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is WrapperViewHolder && holder.itemViewType == TYPE_TAIL) {
            onLoadMoreListener?.invoke(this)
        }
    }
}
