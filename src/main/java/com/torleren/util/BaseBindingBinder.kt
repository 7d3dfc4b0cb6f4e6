package com.torleren.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ItemConsumer
import com.torleren.binder.ViewBindingItemBinder

/**
 * A view-binding item binder with the hooks its subclasses override: [onBindViewHolder] with the
 * parent when a holder is made, and [bindItem], [onBindData] and [bindViewBinding] on each bind,
 * in that order.
 */
abstract class BaseBindingBinder<T, V : ViewBinding>(inflater: (LayoutInflater, ViewGroup?, Boolean) -> V) :
    ViewBindingItemBinder<T, V>(inflater) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<T, V>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        // A binder that is also an ItemConsumer takes the clicks on its whole item.
        @Suppress("UNCHECKED_CAST")
        (this as? ItemConsumer<Any>)?.let { consumer -> holder.itemView.setOnClickListener { holder.item?.let { consumer.accept(it) } } }
        onBindViewHolder(holder, parent)
    }

    /**
     * Called once for each new holder, with the list it is made for.
     */
    open fun onBindViewHolder(holder: ViewBindingHolder<T, V>, parent: ViewGroup) {
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<T, V>, item: T) {
        bindItem(holder, item)
        onBindData(holder, item)
        super.onBindViewHolder(holder, item)
    }

    open fun onBindData(holder: ViewBindingHolder<T, V>, bean: T) {
    }
}
