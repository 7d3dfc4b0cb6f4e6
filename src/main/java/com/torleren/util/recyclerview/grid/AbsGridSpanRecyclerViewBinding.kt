/*
 * Turns a RecyclerView into a grid where each item's width in columns and its margins come from
 * layout params stored per item. The constructor installs a GridLayoutManager with spanCount
 * columns, a span-size lookup and an item decoration, and both read the inherited layoutParamsView
 * or findLayoutParams at layout time, not when items are added. Positions inside the list's window
 * take their params' spanSize, and positions outside it fill the whole row. Subclasses decide how
 * item types map to views.
 */
package com.torleren.util.recyclerview.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.util.LogDispatcher
import com.torleren.util.recyclerview.AbsLpAdapter
import kotlin.jvm.JvmStatic

/**
 * 抽象的Grid合并单元格布局, 默认不实现RecyclerViewAdapter. 子类可以根据需求自行管理item类型映射.
 *
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class AbsGridSpanRecyclerViewBinding<LP : AbsGridSpanRecyclerViewBinding.GridLayoutParams> constructor(contentView: RecyclerView, val spanCount: Int, list: MutableList<Any> = RecyclerViewAdapterDataObserverMultiList()) : AbsLpAdapter<LP>(contentView, list) {
    companion object {
        private const val TAG = "KW_AbsSpanRecyclerViewB"

        /**
         * 空Margin, 即代表0的Rect
         */
        @JvmStatic
        val emptyMargin: Rect get() = defaultMargin
        /**
         * One shared Rect with every side 0; emptyMargin and newLayoutParams hand out this same
         * instance, so any change to it would reach every params object holding it.
         */
        private val defaultMargin: Rect = Rect()
    }

    init {
        val layoutManager = GridLayoutManager(contentView.context, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Here list is the constructor argument, the same object given to AbsLpAdapter.
                // With offset 1 and three items, positions 1..3 map to indices 0..2, while
                // positions 0 and 4 fall through to a full row.
                if (position in offset until offset + list.size) {
                    val item = list[position - offset]
                    // Params are looked up by the item object, not its position; an item without
                    // params is logged and takes one column.
                    return layoutParamsView[item]?.spanSize ?: let {
                        LogDispatcher.debug(TAG, "getSpanSize: $position $item layoutParams not found")
                        1
                    }
                }
                // Positions outside the list window take every column of the row.
                return layoutManager.spanCount
            }
        }
        contentView.layoutManager = layoutManager

        contentView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Rect.set copies the values, so the shared margin Rect is never handed to
                // RecyclerView, and views without params get zero offsets.
                outRect.set(findLayoutParams(view)?.marginInfo ?: emptyMargin)
            }
        })
    }

    /**
     * The default is a full-row item with zero margins; the cast is unchecked, and
     * TypedGridSpanRecyclerViewBinding overrides this method with its own type.
     */
    override fun newLayoutParams(): LP = @Suppress("UNCHECKED_CAST") (GridLayoutParams(spanCount, defaultMargin) as LP)

    open class GridLayoutParams(val spanSize: Int, val marginInfo: Rect) : DefaultLayoutParams()
}
