/*
 * Keeps a pinned copy of the section header the list has scrolled past, drawn in a separate
 * ViewGroup over a RecyclerView that uses a LinearLayoutManager. On each scroll, onScrolled walks
 * back from the first visible position to the nearest header. It binds that position into a
 * ViewHolder kept as the group's child and sets the group's translationY so the next header pushes
 * the copy up. When the group still needs layout, LayoutChangeListener runs the same offset rule
 * once after layout, using the group's measured height at that point.
 */
package com.torleren.ui.publisher.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.component_list.R

internal class StickyRecyclerViewScrollListener(
    private val stickyViewGroup: ViewGroup,
    private val isStickyHeader: (Int) -> Boolean
) : RecyclerView.OnScrollListener() {

    /**
     * Shows the item at position in the sticky group. It reuses the ViewHolder stored on the
     * group's first child when the view type matches, and otherwise replaces that child with a
     * newly created holder; the holder is bound directly through the adapter, outside
     * RecyclerView's recycling.
     */
    private fun bindStickyHeader(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>, position: Int) {
        val child = stickyViewGroup.getChildAt(0)
        // The holder travels in the child's tag, which is set below when the child is added.
        val childTag = child?.getTag(R.id.viewTag_viewHolder)
        // 缓存中的ViewHolder, 用于检查复用是否有效
        var cacheHolder = childTag as? RecyclerView.ViewHolder

        val viewType = adapter.getItemViewType(position)
        // A matching view type means the existing item layout fits, so only the data is rebound.
        if (cacheHolder != null && cacheHolder.itemViewType == viewType) {
            // check type
            adapter.bindViewHolder(cacheHolder, position)
        } else {
            // 清除旧视图
            if (child != null) {
                stickyViewGroup.removeView(child)
                if (cacheHolder != null) {
                    // The old holder is told it left the window, pairing the attach call made when
                    // it was added.
                    adapter.onViewDetachedFromWindow(cacheHolder)
                }
            }

            cacheHolder = adapter.createViewHolder(stickyViewGroup, viewType)
            stickyViewGroup.addView(cacheHolder.itemView)
            adapter.onViewAttachedToWindow(cacheHolder)
            // Adding the child and requesting layout leave the group with a pending layout, so on
            // this pass onScrolled defers the offset to LayoutChangeListener.
            cacheHolder.itemView.requestLayout()
            cacheHolder.itemView.setTag(R.id.viewTag_viewHolder, cacheHolder)

            adapter.bindViewHolder(cacheHolder, position)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val adapter =
            (recyclerView.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>) ?: return
        val layoutManager =
            (recyclerView.layoutManager as? LinearLayoutManager) ?: return

        // 查找头部位置
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // A value of -1 means no position is visible, and the sticky group is left as it is.
        if (firstVisibleItemPosition < 0) return
        // 找到最近滚过的header位置
        val headerPosition =
            (firstVisibleItemPosition downTo 0).firstOrNull(isStickyHeader)

        // There is no header at or above the first visible item, as in a list that starts with
        // plain rows, so nothing is pinned.
        if (headerPosition == null) {
            stickyViewGroup.isVisible = false
            return
        }

        stickyViewGroup.isVisible = true
        bindStickyHeader(adapter, headerPosition)

        // This height is read before any pending layout, so it is used only in the immediate
        // branch below, where the group is already laid out.
        val measuredHeight = stickyViewGroup.measuredHeight

        // Until the group has been laid out with its new child its height is not final, so the
        // offset is computed once the layout pass finishes.
        if (!ViewCompat.isLaidOut(stickyViewGroup) || stickyViewGroup.isLayoutRequested) {
            stickyViewGroup.addOnLayoutChangeListener(
                LayoutChangeListener(
                    layoutManager,
                    this,
                    headerPosition,
                    firstVisibleItemPosition,
                    recyclerView
                )
            )
        } else {
            stickyViewGroup.translationY = when {
                // The header is the first row and is fully visible, so the real row shows it and
                // the copy is hidden. When no row is fully visible,
                // findFirstCompletelyVisibleItemPosition returns -1 and this branch is also taken.
                headerPosition >= layoutManager.findFirstCompletelyVisibleItemPosition() -> {
                    stickyViewGroup.isGone = true
                    0F
                }
                // The header has scrolled fully above the viewport, so the copy is pushed up by
                // the first header found between the first fully visible row and the last visible
                // row. For example, with that header's top at 40, a top margin of 0 and a copy
                // height of 100, translationY is 40 - 0 - 100 = -60. If no such header is found,
                // or its holder is missing, the offset stays 0.
                headerPosition != firstVisibleItemPosition -> {
                    val firstCompletelyVisibleItemPosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    (firstCompletelyVisibleItemPosition..lastVisibleItemPosition).asSequence()
                        .firstOrNull(isStickyHeader)?.let {
                            recyclerView.findViewHolderForAdapterPosition(it)?.run {
                                (itemView.top - itemView.layoutParams.let { params -> if (params is ViewGroup.MarginLayoutParams) params.topMargin else 0 } - measuredHeight).toFloat()
                            }
                        } ?: 0F
                }
                else -> {
                    // The header is the first visible row and is partly scrolled off, so the copy
                    // follows it. A top of -30 with no margin gives -30, which places the copy
                    // exactly over the real row.
                    recyclerView.findViewHolderForAdapterPosition(headerPosition)?.run {
                        itemView.top - itemView.layoutParams.let { params -> if (params is ViewGroup.MarginLayoutParams) params.topMargin else 0 }.toFloat()
                    } ?: 0F
                }
            }
        }

    }

    /**
     * A one-shot listener that applies the same three-case offset rule as onScrolled after the
     * sticky group's layout, using positions captured at scroll time.
     */
    private class LayoutChangeListener(
        private val manager: LinearLayoutManager,
        private val listener: StickyRecyclerViewScrollListener,
        private val targetPosition: Int,
        private val firstVisible: Int,
        private val recyclerView: RecyclerView
    ) : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // The listener removes itself first so it runs for one layout only; later scrolls add
            // their own listener.
            v.removeOnLayoutChangeListener(this)
            // This value is read once for the second case's range, while the first case queries it
            // again.
            val firstCompletelyVisibleItemPosition =
                manager.findFirstCompletelyVisibleItemPosition()
            listener.stickyViewGroup.translationY =
                when {
                    targetPosition >= manager.findFirstCompletelyVisibleItemPosition() -> {
                        listener.stickyViewGroup.isGone = true
                        0F
                    }
                    targetPosition != firstVisible -> {
                        val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
                        (firstCompletelyVisibleItemPosition..lastVisibleItemPosition).asSequence()
                            .firstOrNull(listener.isStickyHeader)?.run {
                                val viewHolder =
                                    recyclerView.findViewHolderForAdapterPosition(this)

                                viewHolder?.run {
                                    (itemView.top - this.itemView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 } - listener.stickyViewGroup.measuredHeight).toFloat()
                                } ?: 0F
                            } ?: 0F
                    }
                    else ->
                        recyclerView.findViewHolderForAdapterPosition(
                            targetPosition
                        )
                            ?.run { itemView.top - this.itemView.layoutParams.let { if (it is ViewGroup.MarginLayoutParams) it.topMargin else 0 }.toFloat() }
                            ?: 0F
                }
        }
    }
}
