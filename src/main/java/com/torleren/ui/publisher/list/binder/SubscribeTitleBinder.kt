/*
 * Binds a SubscribeTitle into the title layout, setting the label text and its color from the
 * item.
 */
package com.torleren.ui.publisher.list.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSubscribeTitleBinding

class SubscribeTitleBinder : ViewBindingItemBinder<SubscribeTitle, ItemSubscribeTitleBinding>(SubscribeTitleInflater) {

    object SubscribeTitleInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSubscribeTitleBinding {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemSubscribeTitleBinding {
            return ItemSubscribeTitleBinding.inflate(inflater, parent, attachToParent)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<SubscribeTitle, ItemSubscribeTitleBinding>, item: SubscribeTitle) {
        holder.viewBinding.title.text = item.title
        // The color is set on every bind, so a recycled row never keeps the previous item's color.
        // Items built without a color show Color.WHITE.
        holder.viewBinding.title.setTextColor(item.color)
    }

}
