/*
 * Wraps a caller-supplied list in a MultiTypeAdapter, attaches that adapter to the RecyclerView
 * during construction, and offers insert, clear and remove-last operations that edit the list
 * directly. None of these methods calls a notify method itself. If the list is AddListenable, an
 * observer bound to the adapter is registered on it.
 */
package com.torleren.util.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.DelegateAdapterDataObserver
import com.torleren.collection.AddListenable

/**
 * 一个新创建的多类型适配器抽象，该适配器用于处理[MultiTypeAdapter]初始状态的创建工作
 */
abstract class BaseMultiTypeAdapter constructor(
    contentView: RecyclerView,
    list: MutableList<Any> = mutableListOf()
) {
    /**
     * 列表数据源，在构造方法的参数中指定
     * @see itemsView
     */
    private val items = list

    /**
     * The list itself, for callers that change it and notify [adapter] on their own.
     */
    @Suppress("UNCHECKED_CAST")
    fun mutableItems(): MutableList<Any?> = items as MutableList<Any?>

    /**
     * 数据源的只读视图
     */
    val itemsView: List<Any> = list

    /**
     * 如果数据源支持`AddListenable`则注册**DataObserver**
     */
    val adapter: MultiTypeAdapter = MultiTypeAdapter(list).apply {
        if (list is AddListenable<*>) {
            list.addDataObserver(DelegateAdapterDataObserver(this))
        }
    }

    /**
     * This block runs after adapter is initialized, because property initializers and init blocks
     * execute in declaration order.
     */
    init {
        contentView.adapter = adapter//初始化RecyclerView的适配器，将适配器需要的数据源传给适配器
    }

    /**
     * 添加一个项集合到指定位置
     * @exception IndexOutOfBoundsException 如果指定的`position`小于0或者大于[itemsView]`.size`，抛出异常
     */
    open fun <E : Any> addListItems(position: Int = itemsView.size, list: List<E>) {
        // Appending at a position equal to size uses the index-free add. Any other position uses
        // the indexed form, which throws outside 0..size.
        if (position == itemsView.size) {
            items.addAll(list)
        } else {
            items.addAll(position, list)
        }
    }

    /**
     * 添加单个项到指定位置
     * @exception IndexOutOfBoundsException 如果指定的`position`小于0或者大于[itemsView]`.size`，抛出异常
     */
    open fun addSingleItem(position: Int = itemsView.size, item: Any) {
        if (position == itemsView.size) {
            items.add(item)
        } else {
            items.add(position, item)
        }
    }

    /**
     * 清理列表
     */
    open fun clear() = items.clear()

    /**
     * 移除最后一项
     */
    open fun removeLast(): Any = items.removeAt(itemsView.lastIndex)
}
