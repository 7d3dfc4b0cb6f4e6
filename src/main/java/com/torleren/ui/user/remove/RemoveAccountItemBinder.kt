/*
 * Writes each RemoveAccountModel's title into tvTitle and its info into tvSummary; the activity
 * passes this binder to ViewBinderInjector to fill llInterests.
 */
package com.torleren.ui.user.remove

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.RemoveAccountModel
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemRemoveAccountInteresteItemBinding

internal class RemoveAccountItemBinder : ViewBindingItemBinder<RemoveAccountModel, ItemRemoveAccountInteresteItemBinding>(
    ItemBindingFunction
) {
    override fun onBindViewHolder(
        holder: ViewBindingHolder<RemoveAccountModel, ItemRemoveAccountInteresteItemBinding>,
        item: RemoveAccountModel
    ) {
        holder.viewBinding.run {
            tvTitle.text = item.title
            tvSummary.text = item.info
        }
    }
}
