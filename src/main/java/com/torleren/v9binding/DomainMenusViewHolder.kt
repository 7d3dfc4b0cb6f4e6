package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemV9DomainMenusBinding
import com.torleren.component_main.databinding.ItemV9DomainMenusItemBinding

internal class DomainMenusViewHolder(
    viewBinding: ItemV9DomainMenusBinding
) : ViewBindingHolder<V9MainSection, ItemV9DomainMenusBinding>(viewBinding) {
    /**
     * Holds four fixed slots, index 0 to 3 matching item0 to item3 in the layout. A new slot has
     * to be added in both places.
     */
    val itemHolders: Array<ViewBindingHolder<MainSectionBean, ItemV9DomainMenusItemBinding>> =
        arrayOf(
            viewBinding.includeItem0,
            viewBinding.includeItem1,
            viewBinding.includeItem2,
            viewBinding.includeItem3
        ).map { ViewBindingHolder<MainSectionBean, ItemV9DomainMenusItemBinding>(it) }.toTypedArray()
}
