/*
 * Binds one category item whose root view shows the bean's title and, when bgcolor parses, a
 * background tint; accept stays abstract for the owner to implement.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.databinding.ItemV9DomainMenusItemBinding
import com.torleren.util.kotlin.parseColorOrNull
import com.torleren.viewModel.setBackgroundTintColor

/**
 * 直播首页分类Item
 *
 */
internal abstract class V9DomainMenusItemBinder : BaseClickableBinder<MainSectionBean, ItemV9DomainMenusItemBinding>(ItemV9DomainMenusItemBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemV9DomainMenusItemBinding>,
        bean: MainSectionBean
    ) {
        holder.viewBinding.root.run {
            text = bean.title
            // A null or unparseable bgcolor leaves the current tint untouched, such as the
            // per-slot tint set by V9DomainMenusBinder.
            bean.bgcolor?.parseColorOrNull()?.let { setBackgroundTintColor(it) }
        }
    }
}
