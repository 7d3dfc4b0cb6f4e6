/*
 * Binds a featured-section card with cover, duration, title and a tag row. The tags are inflated
 * asynchronously, and a tag click is forwarded to the subclass's onDomainClick.
 */
package com.torleren.ui.main.vip

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemNewVipFeaturedBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl

abstract class NewVipFeaturedBinder : BaseClickableBinder<NewVipFeaturedSection, ItemNewVipFeaturedBinding>(ItemNewVipFeaturedBinding::inflate) {
    override fun bind(
        holder: ViewBindingHolder<NewVipFeaturedSection, ItemNewVipFeaturedBinding>,
        item: NewVipFeaturedSection,
    ) {
        holder.viewBinding.run {
            ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
            tvDuration.text = item.duration
            tvTitle.text = item.title
            // Every row passes the same domainListener instance, so one tag binder serves all
            // cards from this binder.
            ViewBinderInjector.injectAsync(llTags, item.category, domainListener)
        }
    }


    /**
     * Created once per binder during construction, before any bind call can use it; it only relays
     * to the outer abstract method.
     */
    private val domainListener = object : MainTagBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) {
            this@NewVipFeaturedBinder.onDomainClick(domain)
        }
    }
    abstract fun onDomainClick(domain: MainRecommendDomain)
}
