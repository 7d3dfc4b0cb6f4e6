/*
 * Specializes the layout-parameter adapter so that each item's parameters can carry an optional
 * binder class. Default parameters have no binder class, and registerBinder passes the live
 * read-only parameter map, with the type and binders, to registerBindersWithLayoutParams.
 */
package com.torleren.util.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ItemViewDelegate

abstract class MultiTypeLpAdapter<LP : MultiTypeLpAdapter.BinderLayoutParams<*>>(
    contentView: RecyclerView,
    list: MutableList<Any> = mutableListOf()
) : AbsLpAdapter<LP>(contentView, list) {

    open class BinderLayoutParams<T : Any>(
        private var binderClazz: Class<out ItemViewDelegate<T, *>>?
    ) : AbsLpAdapter.DefaultLayoutParams(), BinderClassProvider {

        override fun binderClass(): Class<out ItemViewDelegate<T, *>>? = binderClazz

        /**
         * The binder class stays mutable, so it can be set after the parameters are stored for an
         * item.
         */
        open fun setBinderClazz(clazz: Class<out ItemViewDelegate<T, *>>?) {
            binderClazz = clazz
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newLayoutParams(): LP = BinderLayoutParams<Any>(null) as LP

    /**
     * 为类型注册一组绑定器，并附带各项的布局参数
     */
    fun <T : Any> MultiTypeAdapter.registerBinder(
        type: Class<T>,
        binders: Array<out ItemViewDelegate<T, *>>
    ) = registerBindersWithLayoutParams(this, type, binders, layoutParamsView)
}
