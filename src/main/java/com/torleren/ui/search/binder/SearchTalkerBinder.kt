/*
 * Clickable binder that shows a SearchResultDetail as a talker row in ItemTalkersTalkBinding,
 * using icon, name and summary. It reads name where the publisher binder reads source_name.
 */
package com.torleren.ui.search.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkersTalkBinding
import com.torleren.viewModel.setImageUrl

abstract class SearchTalkerBinder : BaseClickableBinder<SearchResultDetail, ItemTalkersTalkBinding>(
    SearchTalkerInflater
) {
    override fun bindItem(
        holder: ViewBindingHolder<SearchResultDetail, ItemTalkersTalkBinding>,
        detail: SearchResultDetail
    ) {
        holder.viewBinding.run {
            // default_head_icon is handed to setImageUrl together with the icon URL.
            ivCover.setImageUrl(detail.icon, R.drawable.default_head_icon)
            tvName.text = detail.name
            tvInfo.text = detail.summary
        }
    }

    /**
     * Singleton inflater given to the base constructor; it forwards all three arguments to the
     * generated inflate method.
     */
    object SearchTalkerInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTalkersTalkBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemTalkersTalkBinding =
            ItemTalkersTalkBinding.inflate(inflater, parent, attachToParent)
    }

}
