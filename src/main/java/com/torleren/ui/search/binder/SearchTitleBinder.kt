/*
 * Binds a plain String title into ItemSearchTitleBinding by writing it to the root view's text.
 * Unlike the other search binders here it extends ViewBindingItemBinder rather than
 * BaseClickableBinder and is not abstract, so it can be created as is.
 */
package com.torleren.ui.search.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSearchTitleBinding

/**
 * 搜索页 title Binder.
 */
class SearchTitleBinder : ViewBindingItemBinder<String, ItemSearchTitleBinding>(SearchTitleInflater) {
    override fun bindItem(holder: ViewBindingHolder<String, ItemSearchTitleBinding>, title: String) {
        holder.viewBinding.root.text = title
    }

    /**
     * Singleton inflater passed to the base constructor.
     */
    object SearchTitleInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchTitleBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemSearchTitleBinding =
            ItemSearchTitleBinding.inflate(inflater, parent, attachToParent)
    }
}
