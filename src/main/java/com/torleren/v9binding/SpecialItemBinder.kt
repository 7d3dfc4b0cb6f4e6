/*
 * Binds one special-topic item: the cover with a drawable resource, the view count and the title.
 * Click handling comes from BaseClickableBinder, and subclasses supply onItemClick.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9SpecialBinding
import com.torleren.viewModel.setImageUrl

internal abstract class SpecialItemBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9SpecialBinding>(ItemMainV9SpecialBinding::inflate) {

    override fun onBindViewHolder(holder: ViewBindingHolder<MainSectionBean, ItemMainV9SpecialBinding>, bean: MainSectionBean) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(bean.cover, R.drawable.video_detail_recommend)
        // video_number is assigned straight to the text view, with no formatting or suffix added.
        binding.tvViewCount.text = bean.video_number
        binding.tvTitle.text = bean.title
    }
}
