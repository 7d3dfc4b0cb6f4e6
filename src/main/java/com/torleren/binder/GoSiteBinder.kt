/*
 * Binds an offline-event row from a TalkerDetailSectionBean: cover, title, start date, address, an
 * optional scene label, category tags and a styled price. Tags are injected asynchronously. Row
 * clicks come from BaseClickableBinder. Tag clicks go through RecommendClickListener, which opens
 * a route carrying the clicked domain.
 */
package com.torleren.binder

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGoSiteBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.appendWithSpans

/**
 * 线下活动item的binder基类
 */
abstract class GoSiteBinder : BaseClickableBinder<TalkerDetailSectionBean, ItemGoSiteBinding>(
    ItemGoSiteBinding::inflate
) {
    override fun bindItem(
        holder: ViewBindingHolder<TalkerDetailSectionBean, ItemGoSiteBinding>,
        bean: TalkerDetailSectionBean,
    ) {
        val binding = holder.viewBinding
        binding.cover.setImageUrl(bean.cover, R.drawable.site_detail_recommend_2_3)
        binding.title.text = bean.title
        binding.startTime.text = bean.begin_date
        binding.location.text = bean.address
        binding.sceneShow.run {
            text = bean.scene_show
            // The scene label is hidden when scene_show is null or empty.
            isVisible = !bean.scene_show.isNullOrEmpty()
        }
        // Each bind injects the category tags into binding.tags with a new RecommendClickListener.
        ViewBinderInjector.injectAsync(binding.tags, bean.category, RecommendClickListener())
        binding.price.run {
            // Text starts with the price, then appendWithSpans adds a segment with the subTitle
            // colour, a normal StyleSpan and 0.8 relative size.
            text = SpannableStringBuilder("${bean.price}").apply {
                appendWithSpans(
                    "",
                    ForegroundColorSpan(holder.getColor(R.color.subTitle)),
                    StyleSpan(0),
                    RelativeSizeSpan(0.8f)
                )
            }
        }
    }

    class RecommendClickListener : MainTagBinder() {
        /**
         * Navigates through ARouter to /v9domain/detail and passes the clicked domain as the
         * "detail" parcelable extra.
         */
        override fun onDomainClick(domain: MainRecommendDomain) {
            ARouter.getInstance()
                .build("/v9domain/detail")
                .withParcelable("detail", domain)
                .navigation()
        }
    }
}
