/*
 * Fills one list row for a purchased video and forwards clicks on its category tags to the
 * abstract onDomainClick, which a subclass implements. The title, duration and valid_period come
 * straight from the item. The pay-type label and the tag views are filled by shared helpers.
 */
package com.torleren.ui.my.bought

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.video.BoughtVideoInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.MainTagBinder
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemBoughtVideoBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl

abstract class BoughtVideoBinder : BaseClickableBinder<BoughtVideoInfo, ItemBoughtVideoBinding>(ItemBoughtVideoBinding::inflate) {

    /**
     * One forwarding listener is made per binder instance and shared by the tags of every row it
     * binds.
     */
    private val domainListener = object : MainTagBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) {
            this@BoughtVideoBinder.onDomainClick(domain)

        }
    }

    abstract fun onDomainClick(domain: MainRecommendDomain)

    override fun onBindViewHolder(holder: ViewBindingHolder<BoughtVideoInfo, ItemBoughtVideoBinding>, item: BoughtVideoInfo) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = item.title

        binding.tvDuration.text = item.duration
        // tvName shows valid_period, not a name field.
        binding.tvName.text = item.valid_period
        holder.bindPayType(binding.tvLiveTypeTag, item)
        // The tag views in llTags are built from category_tags through injectAsync, each one wired
        // to domainListener.
        ViewBinderInjector.injectAsync(binding.llTags, item.category_tags, domainListener)
    }
}
