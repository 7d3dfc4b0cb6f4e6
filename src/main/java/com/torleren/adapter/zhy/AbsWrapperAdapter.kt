/*
 * Wraps an inner RecyclerView adapter so its list shows header views, then the inner items, then
 * footer views, then an optional tail view, and shows a single empty view when the content is
 * empty. Each wrapper position is mapped onto the inner adapter by subtracting headerCount, and
 * wrapper views are produced by ViewCreator objects and held in WrapperViewHolder. getItemCount,
 * getItemViewType and onCreateViewHolder must agree on the layout: the view type chosen for a
 * position decides whether a creator or the inner adapter builds the holder. Wrapper holders are
 * never bound, are given full width in grid and staggered layouts, and are kept out of the inner
 * adapter's recycle and detach callbacks.
 */
package com.torleren.adapter.zhy

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.torleren.adapter.AdapterDelegate
import com.torleren.util.kotlin.isEmpty

/**
 * 在[RecyclerView.Adapter]之外包装列表头/脚/空/尾视图同时做一些兼容性处理.
 * 视图顺序为头部-内容-脚部-尾, 内容为空时显示空视图.
 * 多种形态(元素/选项卡)的 RecyclerView 可以继承[AbsWrapperAdapter]并重写[isInnerEmpty]的实现.
 */
abstract class AbsWrapperAdapter(innerAdapter: Adapter<ViewHolder>) : AdapterDelegate<ViewHolder, Adapter<ViewHolder>>(innerAdapter) {
    companion object {
        /**
         * These two types sit just below Int.MAX_VALUE so they differ from each other; inner view
         * types must avoid them and every header or footer key, because onCreateViewHolder checks
         * those keys before the inner adapter.
         */
        const val TYPE_EMPTY = Integer.MAX_VALUE - 1
        const val TYPE_TAIL = Integer.MAX_VALUE - 2
        const val HEADER_TYPE_BASE = 100000
        const val FOOTER_TYPE_BASE = 200000
    }

    /**
     * ViewCreator() has layoutId 0 and no view, so it is never available, and the empty and tail
     * views start hidden.
     */
    val defaultCreator: ViewCreator = ViewCreator()

    /**
     * 内容为空且空视图不可用时, 仍按正常方式显示头/脚/尾.
     */
    var emptyEnabled: Boolean = false
    /**
     * Keys are the view types that getItemViewType reports, and keyAt walks them in ascending key
     * order, so headers and footers appear sorted by key, not by when they were added.
     */
    val headerCreators = SparseArrayCompat<ViewCreator>()
    val footerCreators = SparseArrayCompat<ViewCreator>()
    var emptyCreator: ViewCreator = defaultCreator
    var tailCreator: ViewCreator = defaultCreator

    private fun createWrapperViewHolder(viewCreator: ViewCreator, parent: ViewGroup): WrapperViewHolder {
        return viewCreator.run {
            // 布局资源ID优先于View
            val createView = when (this.layoutId) {
                0 -> this.view
                else -> LayoutInflater.from(parent.context).inflate(this.layoutId, parent, false)
            }
            if (createView == null) {
                throw IllegalArgumentException("无效的ViewCreator: $this")
            }
            WrapperViewHolder(createView)
        }
    }

    /**
     * 是否为脚位置.
     *
     * @param position 相对[AbsWrapperAdapter]的位置
     * @return 是否为脚部
     */
    private fun isFooterPosition(position: Int): Boolean {
        if (footerCreators.isEmpty()) return false
        // Footers begin right after headers and content: with 2 headers, 5 items and 1 footer,
        // only position 7 is a footer.
        val alias = headerCount + innerAdapter.itemCount
        return position >= alias && position < alias + footerCount
    }

    /**
     * 是否为头位置.
     *
     * @param position 相对[AbsWrapperAdapter]的位置
     * @return 是否为头部
     */
    private fun isHeaderPosition(position: Int): Boolean {
        if (headerCreators.isEmpty()) return false
        return position < headerCount
    }

    /**
     * 是否是尾.
     *
     * @param position 相对[AbsWrapperAdapter]的位置
     * @return 是否是尾.
     */
    private fun isTailPosition(position: Int): Boolean {
        if (!tailCreator.isAvailable()) return false
        // Every position past the footers counts as the tail, but getItemCount adds at most one
        // such position.
        val alias = headerCount + innerAdapter.itemCount + footerCount
        return position >= alias
    }

    /**
     * 特殊位置, 指头尾和空.
     *
     * @param position 相对[AbsWrapperAdapter]的位置
     * @return 是否为特殊位置, 指头尾和空
     */
    private fun isSpecialPosition(position: Int): Boolean {
        // While the content is empty, every position counts as special, so item IDs are -1 and
        // grid spans are full width.
        return isHeaderPosition(position) || isFooterPosition(position) || isTailPosition(position) || isInnerEmpty
    }

    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<*>,
        viewHolder: ViewHolder,
        localPosition: Int,
    ): Int {
        // Positions of inner items are shifted back by headerCount before the lookup is delegated.
        return when (viewHolder) {
            //WrapperViewHolder不属于内部adapter, 直接过滤.
            is WrapperViewHolder -> -1
            else -> super.findRelativeAdapterPositionIn(adapter, viewHolder, localPosition - headerCount)
        }
    }

    /**
     * 内部adapter是否为空.
     * 不同业务的Adapter可以重写此判断.
     *
     * @return innerAdapter是否为空
     */
    open val isInnerEmpty: Boolean
        get() = innerAdapter.isEmpty()

    override fun getItemCount(): Int {
        return when {
            // Example: empty content with an available empty creator gives 1; with emptyEnabled
            // false and no empty creator it gives 0; with emptyEnabled true and no empty creator
            // it falls through to headers + footers + tail.
            isInnerEmpty && (!emptyEnabled || emptyCreator.isAvailable()) -> if (emptyCreator.isAvailable()) 1 else 0 //否则按正常计算
            else -> headerCount + footerCount + innerAdapter.itemCount + (if (tailCreator.isAvailable()) 1 else 0)
        }
    }

    override fun getItemId(position: Int): Long {
        return when {
            isSpecialPosition(position) -> -1
            else -> super.getItemId(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // This must use the same condition as getItemCount, or the reported types will not
            // match the item count.
            isInnerEmpty && (!emptyEnabled || emptyCreator.isAvailable()) -> TYPE_EMPTY
            isHeaderPosition(position) -> headerCreators.keyAt(position)
            isFooterPosition(position) -> footerCreators.keyAt(position - headerCount - innerAdapter.itemCount)
            isTailPosition(position) -> TYPE_TAIL
            else -> innerAdapter.getItemViewType(position - headerCount)
        }
    }

    val footerCount: Int
        get() = footerCreators.size()

    val headerCount: Int
        get() = headerCreators.size()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Grid spans: special positions take the whole row, and other positions ask the grid's
        // previous lookup with the inner position.
        WrapperUtils.onAttachedToRecyclerView(innerAdapter, recyclerView) { layoutManager, spanSizeLookup, position ->
            //将自身注入网格的[SpanSizeLookup]
            when {
                isSpecialPosition(position) -> layoutManager.spanCount
                else -> spanSizeLookup.getSpanSize(position - headerCount)
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        // Wrapper holders have no data to bind; inner holders get the position shifted by
        // headerCount.
        when (holder) {
            is WrapperViewHolder -> Unit
            else -> innerAdapter.onBindViewHolder(holder, position - headerCount, payloads)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when {
            // Header and footer keys are checked before the tail and empty types and before the
            // inner types.
            headerCreators[viewType] != null -> {
                createWrapperViewHolder(headerCreators[viewType]!!, parent)
            }
            footerCreators[viewType] != null -> {
                createWrapperViewHolder(footerCreators[viewType]!!, parent)
            }
            else -> when (viewType) {
                TYPE_TAIL -> createWrapperViewHolder(tailCreator, parent)
                TYPE_EMPTY -> createWrapperViewHolder(emptyCreator, parent)
                else -> innerAdapter.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onFailedToRecycleView(holder: ViewHolder): Boolean {
        return when (holder) {
            is WrapperViewHolder -> false
            else -> super.onFailedToRecycleView(holder)
        }
    }

    /**
     * 兼容 [androidx.recyclerview.widget.StaggeredGridLayoutManager].
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        // Wrapper views get a full-width span in a staggered grid, and only inner holders are
        // passed to the inner adapter.
        if (holder is WrapperViewHolder) {
            WrapperUtils.makeFullSpan(holder)
        } else {
            innerAdapter.onViewAttachedToWindow(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        if (holder !is WrapperViewHolder) {
            super.onViewDetachedFromWindow(holder)
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        if (holder !is WrapperViewHolder) {
            super.onViewRecycled(holder)
        }
    }

    /**
     * 局部刷新特定的特殊ViewCreator项.
     */
    fun notifyCreatorChanged(creator: ViewCreator) {
        // Headers are indexed from 0, footers follow the content, and the tail follows the
        // footers; any other creator, including the empty creator, returns without notifying.
        val position = when {
            headerCreators.containsValue(creator) -> {
                headerCreators.indexOfValue(creator)
            }
            footerCreators.containsValue(creator) -> {
                innerAdapter.itemCount + headerCount + footerCreators.indexOfValue(creator)
            }
            creator === tailCreator -> {
                innerAdapter.itemCount + headerCount + footerCount
            }
            else -> {
                return
            }
        }
        // The creator's current availability decides whether its slot is reported as inserted or
        // removed, so call this after changing enabled.
        if (creator.isAvailable()) {
            notifyItemInserted(position)
        } else {
            notifyItemRemoved(position)
        }
    }
}
