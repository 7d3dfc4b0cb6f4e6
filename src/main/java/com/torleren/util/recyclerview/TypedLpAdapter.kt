package com.torleren.util.recyclerview

import androidx.recyclerview.widget.RecyclerView

/**
 * LP is fixed to BinderLayoutParams<*>, so newLayoutParams needs no cast.
 */
abstract class TypedLpAdapter(
    contentView: RecyclerView,
    list: MutableList<Any> = mutableListOf()
) : MultiTypeLpAdapter<MultiTypeLpAdapter.BinderLayoutParams<*>>(contentView, list) {

    /**
     * 创建一个类型化布局参数
     * @param configurer 配置操作
     */
    fun <T : Any> createTypedLayoutParams(configurer: (BinderLayoutParams<T>) -> Unit = {}): BinderLayoutParams<T> = BinderLayoutParams<T>(null).apply(configurer)

    /**
     * Deprecated: use [addTypedListItems] function
     */
    @Deprecated(
        "use addTypedListItems function",
        ReplaceWith("addTypedListItems(position, data, layoutParamsGenerator)"),
        level = DeprecationLevel.HIDDEN
    )
    /**
     * It is hidden from callers, but calls from AbsLpAdapter, such as addListItems, still
     * dispatch here.
     */
    override fun <E : Any> addListItemsWithLp(
        position: Int,
        list: List<E>,
        p: (index: Int, item: E) -> MultiTypeLpAdapter.BinderLayoutParams<*>
    ) = super.addListItemsWithLp(position, list, p)

    /**
     * Deprecated: use [createTypedLayoutParams] function
     */
    @Deprecated(
        "use generateTypedDefaultLayoutParams function",
        ReplaceWith("generateTypedDefaultLayoutParams()"),
        level = DeprecationLevel.HIDDEN
    )
    /**
     * The base class's default arguments still call this. It returns params with a null binder
     * class.
     */
    override fun newLayoutParams(): BinderLayoutParams<*> = BinderLayoutParams<Any>(null)

    /**
     * Deprecated: use [addTypedSingleItem] function
     */
    @Deprecated(
        "use addTypedSingleItem function",
        ReplaceWith("addTypedSingleItem(position, item, layoutParams)"),
        level = DeprecationLevel.HIDDEN
    )
    /**
     * It is hidden from callers, but AbsLpAdapter.addSingleItem still dispatches here.
     */
    override fun addSingleItemWithLp(
        position: Int,
        item: Any,
        layoutParams: BinderLayoutParams<*>
    ) = super.addSingleItemWithLp(position, item, layoutParams)

    /**
     * 添加一个项集合到指定位置
     * @param position 添加位置
     * @param list 项集合
     * @param p 类型化布局参数生成器
     */
    open fun <E : Any> addTypedListItems(
        position: Int = itemsView.size,
        list: List<E>,
        p: (index: Int, item: E) -> BinderLayoutParams<E> = { _, _ -> BinderLayoutParams(null) }
    ) = super.addListItemsWithLp(position, list, p)

    /**
     * 添加一个项到指定位置
     * @param position 添加位置
     * @param item 项
     * @param layoutParams 布局参数
     */
    open fun <T : Any> addTypedSingleItem(
        position: Int = itemsView.size,
        item: T,
        layoutParams: BinderLayoutParams<T> = BinderLayoutParams(null)
    ) = super.addSingleItemWithLp(position, item, layoutParams)
}
