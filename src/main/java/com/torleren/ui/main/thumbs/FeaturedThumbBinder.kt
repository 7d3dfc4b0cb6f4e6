/*
 * Binds one featured section bean into a card row showing a cover image with a placeholder, the
 * title, the duration text and a row of category tags. Tag clicks come back through a shared
 * MainTagBinder and are forwarded to the abstract onDomainClick, which subclasses implement.
 */
package com.torleren.ui.main.thumbs

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.MainTagBinder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemThumbsSheepFeaturedItemBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl

internal abstract class FeaturedThumbBinder: BaseClickableBinder<ThumbSpeechSectionBean, ItemThumbsSheepFeaturedItemBinding>(ItemThumbsSheepFeaturedItemBinding::inflate) {

    /**
     * One listener instance per binder is reused for every bound row, so the tag views built for
     * any row all report to the same callback.
     */
    private val domainListener = object : MainTagBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) {
            this@FeaturedThumbBinder.onDomainClick(domain)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSheepFeaturedItemBinding>, bean: ThumbSpeechSectionBean) {
        val binding = holder.viewBinding

        binding.ivCover.setImageUrl(bean.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = bean.title
        binding.tvPeopleNumber.text = bean.duration

        ViewBinderInjector.injectAsync(binding.llTags,bean.category,domainListener)
    }

    abstract fun onDomainClick(domain: MainRecommendDomain)

}
