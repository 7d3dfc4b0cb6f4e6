/*
 * Binds a SearchResult whose content is empty, setting the root view of the row to the result's
 * tips text. The adapters add the result object itself as the placeholder row.
 */
package com.torleren.ui.search.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.search.SearchResult
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSearchEmptyBinding

class EmptyResultBinder :
    ViewBindingItemBinder<SearchResult, ItemSearchEmptyBinding>(ItemSearchEmptyBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<SearchResult, ItemSearchEmptyBinding>,
        result: SearchResult
    ) {
        holder.viewBinding.root.text = result.tips
    }

}
