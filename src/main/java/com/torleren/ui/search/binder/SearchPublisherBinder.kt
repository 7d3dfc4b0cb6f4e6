/*
 * Clickable binder that fills an ItemSearchPublisherBinding from a SearchResultDetail, taking
 * icon, source_name and summary; the inflater object supplies the binding to the base class.
 */
package com.torleren.ui.search.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.bean.search.SearchResultDetail
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchPublisherBinding
import com.torleren.viewModel.setImageUrl

/** 搜索主播和搜索机构的Binder */
abstract class SearchPublisherBinder :
    BaseClickableBinder<SearchResultDetail, ItemSearchPublisherBinding>(SearchPublisherInflater) {

    override fun bindItem(
        holder: ViewBindingHolder<SearchResultDetail, ItemSearchPublisherBinding>,
        detail: SearchResultDetail
    ) {
        holder.viewBinding.run {
            // R.mipmap.ic_launcher is handed to setImageUrl together with the icon URL.
            ivCover.setImageUrl(detail.icon, R.mipmap.ic_launcher)
            tvTitle.text = detail.source_name
            tvSlogan.text = detail.summary
        }
    }

    /**
     * Stateless singleton given to the base constructor; it only forwards its three arguments to
     * the generated inflate method.
     */
    object SearchPublisherInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchPublisherBinding {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): ItemSearchPublisherBinding =
            ItemSearchPublisherBinding.inflate(inflater, parent, attachToParent)
    }

}
