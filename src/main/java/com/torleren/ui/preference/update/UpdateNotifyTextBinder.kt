/*
 * Binds each changelog line to an item view whose root is a text view, for the list that
 * UpdateNotifyActivity builds.
 */
package com.torleren.ui.preference.update

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemUpdateNotifyBinding

class UpdateNotifyTextBinder :
    ViewBindingItemBinder<String, ItemUpdateNotifyBinding>(ItemUpdateNotifyBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<String, ItemUpdateNotifyBinding>,
        item: String,
    ) {
        holder.viewBinding.root.text = item
    }
}
