/*
 * Binds a module title row: the more label and the row's click are enabled only when more_page is
 * not null or blank.
 */
package com.torleren.v9binding

import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.databinding.ItemMainV9ModuleTitleBinding

abstract class ModuleTitleBinder :
    BaseClickableBinder<MainV9Title, ItemMainV9ModuleTitleBinding>(ItemMainV9ModuleTitleBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainV9Title, ItemMainV9ModuleTitleBinding>,
        titleItem: MainV9Title
    ) {
        holder.viewBinding.tvTitle.text = titleItem.item.title
        holder.viewBinding.tvMore.isVisible = !titleItem.item.more_page.isNullOrBlank()
        holder.itemView.isClickable = holder.viewBinding.tvMore.isVisible
        // Setting false makes the whole row GONE, so it takes no space.
        holder.itemView.isVisible = titleItem.isVisible
    }
}
