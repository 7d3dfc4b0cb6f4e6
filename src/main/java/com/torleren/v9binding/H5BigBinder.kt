/*
 * Binds the large-image H5 card by loading the cover URL with a drawable resource and setting the
 * title; no other field of the bean is shown.
 */
package com.torleren.v9binding

import com.torleren.binder.ItemConsumer
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9H5BigBinding
import com.torleren.util.BaseBindingBinder
import com.torleren.viewModel.setImageUrl

/**
 * H5大图binder
 */
internal abstract class H5BigBinder :
    BaseBindingBinder<MainSectionBean, ItemMainV9H5BigBinding>(ItemMainV9H5BigBinding::inflate), ItemConsumer<MainSectionBean> {

    /**
     * Both views are reassigned on each bind, so a recycled holder shows only the current item.
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<MainSectionBean, ItemMainV9H5BigBinding>, item: MainSectionBean) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = item.title
    }
}
