/*
 * Keeps a layout-parameter object for each list item next to the adapter's list, so code that
 * works with child views can look up per-item settings. Every add path first inserts into the list
 * through the base class and then records an entry keyed by the item, and clear empties both.
 * findLayoutParams maps a view back to its item, through its holder or through its adapter
 * position shifted by offset, and reads that item's entry. Subclasses choose the parameter type by
 * overriding newLayoutParams.
 */
package com.torleren.util.recyclerview

import android.view.View
import androidx.collection.SystemIdentityArrayMap
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.holder
import com.torleren.adapter.ItemProvider
import com.torleren.util.LogDispatcher

/**
 * 为列表中的项提供布局参数的通用解决方案
 */
abstract class AbsLpAdapter<LP : AbsLpAdapter.DefaultLayoutParams>(
    contentView: RecyclerView,
    list: MutableList<Any> = mutableListOf()
) : BaseMultiTypeAdapter(contentView, list) {

    companion object {
        private const val TAG = "KW_AbsLpRecyclerViewB"
    }

    /**
     * Entries are keyed by the item object itself; removeLastItem(false) and the hidden removeLast
     * leave the entry in place.
     */
    private val layoutParamsMap = SystemIdentityArrayMap<Any, LP>()

    val layoutParamsView: Map<Any, LP> = layoutParamsMap

    /**
     * 添加一组项，所有项共用同一个默认布局参数
     * @param position 添加位置，默认为末尾
     * @param list 项集合
     */
    @Deprecated("使用带布局参数的接口来添加", ReplaceWith("addListItems(position, data)"), DeprecationLevel.HIDDEN)
    final override fun <E : Any> addListItems(position: Int, list: List<E>) {
        // One instance is created here and shared by every item of the list, unlike the default of
        // addListItemsWithLp, which calls newLayoutParams once per item.
        val layoutParams = newLayoutParams()
        addListItemsWithLp(position = position, list = list) { _, _ -> layoutParams }
    }

    /**
     * 添加单个项
     * @param position 添加位置，默认为末尾
     * @param item 项
     */
    @Deprecated("使用带布局参数的接口来添加", level = DeprecationLevel.HIDDEN)
    final override fun addSingleItem(position: Int, item: Any) {
        addSingleItemWithLp(position = position, item = item)
    }

    /**
     * 清理列表内容
     */
    override fun clear() {
        layoutParamsMap.clear()
        super.clear()
    }

    /**
     * 移除最后一项
     */
    @Deprecated(
        "使用[removeLast(Boolean)]移除",
        level = DeprecationLevel.HIDDEN
    )
    override fun removeLast(): Any = removeLastItem(false)

    /**
     * 添加一个项集合
     * @param position 添加位置，默认为末尾
     * @param list 项集合
     * @param p 布局属性 用于为集合中的每一项提供布局参数属性
     */
    open fun <E : Any> addListItemsWithLp(
        position: Int = itemsView.size,
        list: List<E>,
        p: (index: Int, item: E) -> LP = { _, _ -> newLayoutParams() }
    ) {
        // The list is updated before the map, and p receives each item's index within the passed
        // list, not its adapter position.
        super.addListItems(position, list)
        list.forEachIndexed { index, item ->
            layoutParamsMap[item] = p(index, item)
        }
    }

    /**
     * 添加单个项
     * @param position 添加位置，默认为末尾
     * @param item 项
     * @param layoutParams 布局属性
     */
    open fun addSingleItemWithLp(
        position: Int = itemsView.size,
        item: Any,
        layoutParams: LP = newLayoutParams()
    ) {
        super.addSingleItem(position, item)
        layoutParamsMap[item] = layoutParams
    }

    /**
     * 创建默认的布局参数实例
     */
    @Suppress("UNCHECKED_CAST")
    open fun newLayoutParams(): LP = DefaultLayoutParams() as LP

    /**
     * 查找布局参数
     */
    fun findLayoutParams(view: View): LP? {
        // The cast throws ClassCastException unless the view carries RecyclerView layout params,
        // so the view must be a child of a RecyclerView.
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val viewHolder = layoutParams.holder
        return if (viewHolder is ItemProvider<*>) {
            layoutParamsMap[viewHolder.item]
        } else {
            // fallback item计算
            val position = layoutParams.bindingAdapterPosition
            // Adapter positions are shifted by offset relative to itemsView: with offset 1,
            // position 3 maps to itemsView[2], while position 0 or any position past the list
            // gives null.
            if (position in offset until offset + itemsView.size) {
                val item = itemsView[position - offset]
                LogDispatcher.debug(TAG, "getItemOffsets: $position $item layoutParams not found")
                layoutParamsMap[item]
            } else {
                LogDispatcher.debug(TAG, "getItemOffsets: $position ${layoutParams.holder} layoutParams not found")
                null
            }
        }
    }

    /**
     * 移除最后一项
     */
    fun removeLastItem(removeLayoutParams: Boolean = true): Any {
        val last = super.removeLast()
        if (removeLayoutParams) {
            layoutParamsMap.remove(last)
        }
        return last
    }

    open class DefaultLayoutParams

    /**
     * The number of adapter positions ahead of the first itemsView entry, which findLayoutParams
     * subtracts.
     */
    var offset: Int = 0
}
