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
 * Registers several binders for one item type; each item is shown by the binder class that its
 * layout params (looked up by the item) name, else by the first binder.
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
            val named = (layoutParams[item as Any] as? BinderClassProvider)?.binderClass() ?: return binders[0].javaClass
            // Callers register anonymous subclasses and name the binder's own class: the first one of that class draws the item.
            return (binders.firstOrNull { named.isInstance(it) }?.javaClass ?: named) as Class<out ItemViewDelegate<T, *>>
        }
    })
}
