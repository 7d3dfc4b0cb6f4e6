/*
 * Shows a section's title text in a title row.
 */
package com.torleren.ui.main.vip

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedSectionBean
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.databinding.ItemNewVipTitleBinding

/**
 * Not abstract, since the row has no click callbacks, only the section title.
 */
class NewVipTitleBinder : ViewBindingItemBinder<NewVipFeaturedSectionBean, ItemNewVipTitleBinding>(ItemNewVipTitleBinding::inflate) {
    override fun bind(
        holder: ViewBindingHolder<NewVipFeaturedSectionBean, ItemNewVipTitleBinding>,
        bean: NewVipFeaturedSectionBean
    ) {
        holder.viewBinding.title.text = bean.title
    }
}
