/*
 * Shows the section's placeholder_text in the search row, whose root view is itself the text view.
 * Taps are handled through BaseClickableBinder.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.databinding.ItemMainV9SearchBinding

abstract class V9SearchBinder :
    BaseClickableBinder<V9MainSection, ItemMainV9SearchBinding>(ItemMainV9SearchBinding::inflate) {

    override fun onBindViewHolder(holder: ViewBindingHolder<V9MainSection, ItemMainV9SearchBinding>, item: V9MainSection) {
        holder.viewBinding.root.text = item.placeholder_text
    }
}
