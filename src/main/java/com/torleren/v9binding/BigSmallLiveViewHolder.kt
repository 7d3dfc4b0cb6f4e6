/*
 * Holds a section row that pairs one large live item with a list of small ones, wrapping the big
 * and small included bindings in their own holders so each can be bound separately.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemMainV9LiveBigBinding
import com.torleren.component_main.databinding.ItemMainV9LiveBigSmallBinding
import com.torleren.component_main.databinding.ItemMainV9LiveSmallListBinding

internal class BigSmallLiveViewHolder(
    viewBinding: ItemMainV9LiveBigSmallBinding
) : ViewBindingHolder<V9MainSection, ItemMainV9LiveBigSmallBinding>(viewBinding) {
    /**
     * The big holder binds a single bean, while the small holder binds a whole list of beans.
     */
    val bigHolder = ViewBindingHolder<MainSectionBean, ItemMainV9LiveBigBinding>(viewBinding.big)
    val smallListHolder =
        ViewBindingHolder<List<MainSectionBean>, ItemMainV9LiveSmallListBinding>(viewBinding.small)
}
