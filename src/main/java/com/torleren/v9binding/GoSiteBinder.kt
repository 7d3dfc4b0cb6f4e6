/*
 * Binds one venue-style recommendation card: cover, title, start date, address, an optional
 * summary and the price, then fills the tag row. Tag taps go through one shared MainTagBinder
 * listener that forwards to the abstract onDomainClick, which subclasses implement.
 */
package com.torleren.v9binding

import com.torleren.binder.ItemConsumer
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.MainTagBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9GoSiteBinding
import com.torleren.util.BaseBindingBinder
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.appendWithSpans

internal abstract class GoSiteBinder :
    BaseBindingBinder<MainSectionBean, ItemMainV9GoSiteBinding>(ItemMainV9GoSiteBinding::inflate), ItemConsumer<MainSectionBean> {

    /**
     * Created once per binder and reused by every bound card, so it keeps no per-item state and
     * only redirects clicks to the outer onDomainClick.
     */
    private val domainListener = object : MainTagBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) {
            this@GoSiteBinder.onDomainClick(domain)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<MainSectionBean, ItemMainV9GoSiteBinding>, bean: MainSectionBean) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(bean.cover, R.drawable.site_detail_recommend_2_3)
        binding.tvTitle.text = bean.title
        binding.tvStartTime.text = bean.beginDate
        binding.tvLocation.text = bean.address
        binding.tvSceneShow.apply {
            text = bean.summary
            // Set on every bind so a recycled view drops the state of its previous item; null and
            // empty summaries both hide the view.
            isVisible = !bean.summary.isNullOrEmpty()
        }
        binding.tvPrice.text = SpannableStringBuilder("" + bean.price).apply {
            appendWithSpans(
                "",
                ForegroundColorSpan(0xFF999999.toInt()),
                StyleSpan(Typeface.NORMAL),
                RelativeSizeSpan(0.73333335f)
            )
        }

        // Tags are injected asynchronously with domainListener, which is how a tap on a tag
        // reaches onDomainClick.
        ViewBinderInjector.injectAsync(binding.llTags, bean.category_tags, domainListener)
    }

    abstract fun onDomainClick(domain: MainRecommendDomain)
}
