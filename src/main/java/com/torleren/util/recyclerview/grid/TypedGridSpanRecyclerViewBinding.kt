/*
 * Fits the grid binding to MultiTypeAdapter, where each item's TypedLayoutParams can name the
 * ItemViewDelegate class that renders it. The inherited add-with-params methods are hidden, and
 * callers use addTypedListItems and addTypedSingleItem instead; these tie the params' type
 * argument to the element type and default to params from generateTypedDefaultLayoutParams.
 * registerBinders hands the adapter, the type, its delegates and the shared layoutParamsView to
 * registerBindersWithLayoutParams. Unlike its parent, the default backing list is a plain
 * ArrayList.
 */
package com.torleren.util.recyclerview.grid

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate
import com.torleren.util.recyclerview.BinderClassProvider
import com.torleren.util.recyclerview.registerBindersWithLayoutParams

abstract class TypedGridSpanRecyclerViewBinding(contentView: RecyclerView, spanCount: Int,
                                                list: MutableList<Any> = ArrayList<Any>()) :
        AbsGridSpanRecyclerViewBinding<TypedGridSpanRecyclerViewBinding.TypedLayoutParams<*>>(contentView, spanCount, list) {

    /**
     * HIDDEN makes this override uncallable from Kotlin source while it still delegates to the
     * parent, so callers are steered to the typed variants.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "use addTypedSingleItem function", replaceWith = ReplaceWith("addTypedSingleItem(position, item, layoutParams)"))
    override fun addSingleItemWithLp(position: Int, item: Any, layoutParams: TypedLayoutParams<*>) {
        super.addSingleItemWithLp(position, item, layoutParams)
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "use addTypedListItems function", replaceWith = ReplaceWith("addTypedListItems(position, data, layoutParamsGenerator)"))
    override fun <E : Any> addListItemsWithLp(position: Int, list: List<E>, layoutParamsGenerator: (position: Int, element: E) -> TypedLayoutParams<*>) {
        super.addListItemsWithLp(position, list, layoutParamsGenerator)
    }

    /**
     * This method is final and hidden, and it returns full-row, zero-margin params typed as Any.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "use generateTypedDefaultLayoutParams function", replaceWith = ReplaceWith("generateTypedDefaultLayoutParams()"))
    final override fun newLayoutParams(): TypedLayoutParams<*> = generateTypedDefaultLayoutParams<Any> {}

    /**
     * 新增数据
     */
    @Suppress("UNCHECKED_CAST")
    open fun <E : Any> addTypedListItems(position: Int = itemsView.size, list: List<E>, layoutParamsGenerator: (position: Int, element: E) -> TypedLayoutParams<E> = { _, _ ->
        generateTypedDefaultLayoutParams {}
    }) {
        // The cast widens the generator from E to Any to fit the parent's signature; erased
        // generics mean no runtime check, and position defaults to the current itemsView size,
        // which appends.
        super.addListItemsWithLp(position, list, layoutParamsGenerator as (position: Int, element: Any) -> TypedLayoutParams<*>)
    }

    /**
     * The default argument is evaluated per call, so each item gets its own params object, though
     * all share the emptyMargin Rect.
     */
    open fun <T : Any> addTypedSingleItem(position: Int = itemsView.size, item: T, layoutParams: TypedLayoutParams<T> = generateTypedDefaultLayoutParams {}) {
        super.addSingleItemWithLp(position, item, layoutParams)
    }

    /**
     * spanSize and marginInfo are vals, so params built here take the full row and configure can
     * only set binderClazz or alter the shared Rect.
     */
    inline fun <T> generateTypedDefaultLayoutParams(configure: TypedLayoutParams<T>.() -> Unit = {}): TypedLayoutParams<T> {
        return TypedLayoutParams<T>(spanCount, emptyMargin).apply(configure)
    }

    /**
     * As a member extension it can only be called where this binding is the receiver in scope.
     */
    fun <T> MultiTypeAdapter.registerBinders(type: Class<T>, vararg binders: ItemViewDelegate<T, *>) {
        registerBindersWithLayoutParams(this, type, binders, layoutParamsView)
    }

    /**
     * binderClazz is null unless configured, and binderClass returns it.
     */
    class TypedLayoutParams<T>(spanSize: Int, marginInfo: Rect, var binderClazz: Class<out ItemViewDelegate<T, *>>? = null) : GridLayoutParams(spanSize, marginInfo), BinderClassProvider {
        override fun binderClass(): Class<out ItemViewDelegate<T, *>>? = binderClazz
    }
}
