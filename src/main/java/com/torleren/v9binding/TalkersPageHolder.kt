/*
 * Holds one page of nine talker items and wraps each included item layout in its own
 * ViewBindingHolder, so page code can bind each bean into its slot.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.databinding.ItemMainV9TileTalkersPageBinding
import com.torleren.component_main.databinding.ItemMainV9TileTalkersPageItemBinding

/**
 * 讲者分页的 holder, 一页九个条目.
 */
class TalkersPageHolder(binding: ItemMainV9TileTalkersPageBinding) :
    ViewBindingHolder<Array<MainSectionBean>, ItemMainV9TileTalkersPageBinding>(binding) {

    /**
     * The order follows the listed slots, not left to right: index 0 is left slot 2, index 4 the
     * centre and index 8 right slot 1. Any code that pairs a page's beans with these holders by
     * index inherits this order.
     */
    val itemHolders: Array<ViewBindingHolder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>> = arrayOf(
        // 左2
        ViewBindingHolder(binding.includeLeft2),
        // 左3
        ViewBindingHolder(binding.includeLeft3),
        // 左0
        ViewBindingHolder(binding.includeLeft0),
        // 左1
        ViewBindingHolder(binding.includeLeft1),
        // 中1
        ViewBindingHolder(binding.includeCenter),
        // 右2
        ViewBindingHolder(binding.includeRight2),
        // 右3
        ViewBindingHolder(binding.includeRight3),
        // 右0
        ViewBindingHolder(binding.includeRight0),
        // 右1
        ViewBindingHolder(binding.includeRight1)
    )
}
