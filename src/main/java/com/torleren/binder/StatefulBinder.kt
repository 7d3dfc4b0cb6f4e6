/*
 * Splits binding into steps that subclasses must supply. After the parent's bind, onBindItem runs
 * with bind set to true, followed by onAfterBind. After the parent's recycle work, onRecycleItem
 * runs.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder

/**
 * 有状态变化的binder的基类，在绑定和回收时通知子类。
 */
abstract class StatefulBinder<Bean : Any, V : ViewBinding>(
    viewBindingInflater: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> V
) : ViewBindingItemBinder<Bean, V>(viewBindingInflater) {

    /**
     * This class only ever passes true for bind, from onBindViewHolder.
     */
    abstract fun onBindItem(holder: ViewBindingHolder<Bean, V>, bind: Boolean)

    abstract fun onAfterBind(holder: ViewBindingHolder<Bean, V>)

    abstract fun onRecycleItem(holder: ViewBindingHolder<Bean, V>)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<Bean, V>,
        item: Bean,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
        onBindItem(holder, true)
        onAfterBind(holder)
    }

    override fun onViewRecycled(holder: ViewBindingHolder<Bean, V>) {
        super.onViewRecycled(holder)
        // Runs after super, so the parent's recycle work is done before the subclass releases its
        // state.
        onRecycleItem(holder)
    }

}
