/*
 * Binds a plain keyword string as the text of the row's root view. The class is abstract, so the
 * click behaviour comes from BaseClickableBinder.
 */
package com.torleren.ui.search.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.databinding.ItemSearchRecommendBinding

abstract class RecommendBinder :
    BaseClickableBinder<String, ItemSearchRecommendBinding>(ItemSearchRecommendBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<String, ItemSearchRecommendBinding>,
        keyword: String
    ) {
        holder.viewBinding.root.text = keyword
    }
}
