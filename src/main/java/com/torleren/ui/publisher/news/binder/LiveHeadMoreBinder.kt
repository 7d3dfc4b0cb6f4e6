/*
 * Draws the folded row by showing only the CollapsedData title; the hidden items are not bound
 * here, and the host's onItemClick decides what a click does.
 */
package com.torleren.ui.publisher.news.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.databinding.ItemPublisherLiveHeadMoreBinding

abstract class LiveHeadMoreBinder :
    BaseClickableBinder<CollapsedData, ItemPublisherLiveHeadMoreBinding>(ItemPublisherLiveHeadMoreBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<CollapsedData, ItemPublisherLiveHeadMoreBinding>,
        info: CollapsedData
    ) {
        holder.viewBinding.tvMore.text = info.title
    }
}
