/*
 * Binds a large video card with cover, title, duration, a pay type tag and a row of category tags.
 * Tag clicks reach the abstract onRecommendClick through one MainTagBinder held per binder.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.MainTagBinder
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemMainV9VideoLargeBinding
import com.torleren.util.BaseBindingBinder
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl

abstract class VideoLargeBinder : BaseBindingBinder<MainSectionBean, ItemMainV9VideoLargeBinding>(
    ItemMainV9VideoLargeBinding::inflate) {

    private val tagBinder: MainTagBinder = object : MainTagBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) {
            onRecommendClick(domain)
        }
    }

    abstract fun onRecommendClick(domain: MainRecommendDomain)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9VideoLargeBinding>,
        bean: MainSectionBean) {
        val binding = holder.viewBinding

        // The drawable passed with the cover URL comes from the component_list R class imported
        // here.
        binding.ivCover.setImageUrl(bean.cover, R.drawable.video_detail_recommend)

        binding.tvTitle.text = bean.title
        binding.tvDuration.text = bean.duration
        holder.bindPayType(binding.tvLiveTypeTag, bean)

        // Tag views are filled asynchronously into llTags from category_tags, all sharing
        // tagBinder.
        ViewBinderInjector.injectAsync(binding.llTags, bean.category_tags, tagBinder)
    }
}
