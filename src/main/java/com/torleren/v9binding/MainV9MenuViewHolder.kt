/*
 * Holds a main menu row of eight fixed included item views, each wrapped in its own holder so one
 * menu entry can be bound per slot.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemMainV9MenuBinding
import com.torleren.component_main.databinding.ItemMainV9MenusBinding

/**
 * Slot order runs from includeItem0 through includeItem7, so an array index equals the slot
 * position, and a menu with more than eight entries has no slot for the rest.
 */
internal class MainV9MenuViewHolder(
    viewBinding: ItemMainV9MenusBinding
) : ViewBindingHolder<V9MainSection, ItemMainV9MenusBinding>(viewBinding) {
    // v9菜单项ViewHolder列表
    val itemHolders: Array<ViewBindingHolder<MainSectionBean, ItemMainV9MenuBinding>> = arrayOf(
        ViewBindingHolder(viewBinding.includeItem0),
        ViewBindingHolder(viewBinding.includeItem1),
        ViewBindingHolder(viewBinding.includeItem2),
        ViewBindingHolder(viewBinding.includeItem3),
        ViewBindingHolder(viewBinding.includeItem4),
        ViewBindingHolder(viewBinding.includeItem5),
        ViewBindingHolder(viewBinding.includeItem6),
        ViewBindingHolder(viewBinding.includeItem7)
    )
}
