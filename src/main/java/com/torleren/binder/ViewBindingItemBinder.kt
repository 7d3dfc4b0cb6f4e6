/*
 * Creates ViewBindingHolders from the supplied inflater and binds each item in three steps:
 * bindItem, then bindViewBinding, then bind. Subclasses can override whichever hook fits.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder

/**
 * 自动添加ViewBindingHolder的ItemBinder
 * */
abstract class ViewBindingItemBinder<T, V : ViewBinding>(private val inflater: (LayoutInflater, ViewGroup?, Boolean) -> V) : BaseViewHolderBinder<T, ViewBindingHolder<T, V>>() {
    /**
     * The call order is fixed; the two open hooks run after bindItem and do nothing unless
     * overridden.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<T, V>, item: T) {
        bindItem(holder, item)
        bindViewBinding(holder, holder.viewBinding, item)
        bind(holder, item)
    }

    /** Binds [item] to [holder]; does nothing unless overridden. */
    open fun bind(holder: ViewBindingHolder<T, V>, item: T) {
    }

    /**
     * Inflates with attachToParent false and is final, so every holder wraps the inflater's
     * binding.
     */
    final override fun createHolder(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBindingHolder<T, V> =
        ViewBindingHolder(inflater(layoutInflater, parent, false))

    /**
     * Does nothing by default; subclasses override this, bindItem or onBindViewHolder.
     */
    open fun bindViewBinding(holder: ViewBindingHolder<T, V>, viewBinding: V, item: T) {

    }
}
