/*
 * Holds a course index menu row of five fixed included item views, each wrapped in its own holder
 * so one entry is bound per slot.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemV9CourseIndexMenusBinding
import com.torleren.component_main.databinding.ItemV9CourseIndexMenusItemBinding

class CourseIndexMenusViewHolder(
    viewBinding: ItemV9CourseIndexMenusBinding
) : ViewBindingHolder<V9MainSection, ItemV9CourseIndexMenusBinding>(viewBinding) {
    /**
     * Index i wraps includeItem i, so the order of this list fixes the five slots.
     */
    val itemHolders: Array<ViewBindingHolder<MainSectionBean, ItemV9CourseIndexMenusItemBinding>> =
        arrayOf(
            viewBinding.includeItem0,
            viewBinding.includeItem1,
            viewBinding.includeItem2,
            viewBinding.includeItem3,
            viewBinding.includeItem4,
        ).map {
            ViewBindingHolder<MainSectionBean, ItemV9CourseIndexMenusItemBinding>(it)
        }.toTypedArray()
}
