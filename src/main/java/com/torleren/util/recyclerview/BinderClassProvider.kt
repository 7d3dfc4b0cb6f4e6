package com.torleren.util.recyclerview

import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.JavaClassLinker
import com.drakeet.multitype.MultiTypeAdapter

/**
 * Layout params that name the binder class which shows their item; null leaves the item to the
 * first binder registered for its type.
 */
interface BinderClassProvider {
    fun binderClass(): Class<out ItemViewDelegate<*, *>>?
}

/**
 * Registers several binders for one item type; each item is shown by the first binder of the class
 * that its layout params (looked up by the item) name, else by the first binder.
 */
@Suppress("UNCHECKED_CAST")
fun <T> registerBindersWithLayoutParams(
    adapter: MultiTypeAdapter,
    type: Class<T>,
    binders: Array<out ItemViewDelegate<T, *>>,
    layoutParams: Map<Any, Any>
) {
    adapter.register(type).to(*binders).withJavaClassLinker(object : JavaClassLinker<T> {
        override fun index(position: Int, item: T): Class<out ItemViewDelegate<T, *>> {
            // The params may name a binder's base class, while an anonymous subclass is registered.
            val named = (layoutParams[item as Any] as? BinderClassProvider)?.binderClass()
            return (binders.firstOrNull { named != null && named.isInstance(it) } ?: binders[0]).javaClass as Class<out ItemViewDelegate<T, *>>
        }
    })
}
