/*
 * Gives view-binding item binders a click path: once a holder is created, its root view sends the
 * bound item through accept to onItemClick, which subclasses override.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder

/**
 * 可点击的绑定者基类。
 * 点击监听中，将item传回给使用者并交给使用者自行处理。
 */
abstract class BaseClickableBinder<T : Any, V : ViewBinding>(
    viewBindingInflater: (inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> V
) : ViewBindingItemBinder<T, V>(viewBindingInflater), ItemConsumer<T> {

    override fun onViewHolderCreated(holder: ViewBindingHolder<T, V>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            // Clicks that arrive while the holder has no item are dropped, so onItemClick only
            // ever gets a non-null item.
            holder.item?.let { accept(it) }
        }
    }

    override fun accept(item: T) = onItemClick(item)

    /** The click on [item]; does nothing unless overridden. */
    open fun onItemClick(item: T) {
    }

}
