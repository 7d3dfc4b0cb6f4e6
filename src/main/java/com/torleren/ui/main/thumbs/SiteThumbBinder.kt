/*
 * Binds a site section bean into a row with a cover, title, start time, address, optional field
 * and scene labels, a price area and category tags. The price area has two layouts, chosen by
 * isTagByShow(). One shows a VIP-free label with the real price moved to a second view, and the
 * other shows the price alone. Tag clicks go through one shared MainTagBinder and reach the
 * abstract onDomainClick.
 */
package com.torleren.ui.main.thumbs

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemThumbsSiteBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl
import com.torleren.util.SpanUtils

internal abstract class SiteThumbBinder :
    BaseClickableBinder<ThumbSpeechSectionBean, ItemThumbsSiteBinding>(ItemThumbsSiteBinding::inflate) {

    private val domainListener = object : MainTagBinder() {
        override fun onDomainClick(domain: MainRecommendDomain) {
            this@SiteThumbBinder.onDomainClick(domain)
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSiteBinding>,
        bean: ThumbSpeechSectionBean
    ) {
        val binding = holder.viewBinding
        binding.coverImage.setImageUrl(bean.cover, R.drawable.site_detail_recommend_2_3)
        binding.title.text = bean.title
        binding.startTime.text = bean.begin_date
        binding.location.text = bean.address

        binding.tag.apply {
            text = bean.field_name
            // The tag is hidden when field_name is null or empty, so no blank tag takes up space.
            // A recycled row rebound with a non-empty value shows it again.
            isGone = bean.field_name.isNullOrEmpty()
        }

        binding.sceneShow.apply {
            text = bean.scene_show
            isGone = bean.scene_show.isNullOrEmpty()
        }

        // The else branch must hide vipFreePrice again, because a recycled view may still show it
        // from an earlier VIP-free row.
        if (bean.isTagByShow()) {
            binding.vipFreePrice.isVisible = true
            // In this layout price holds the VIP-free string in a fixed color, and the numeric
            // price moves to vipFreePrice.
            binding.price.setText(R.string.mainCourse_vipFree)
            binding.price.setTextColor(0xffC39E6E.toInt())
            binding.vipFreePrice.text = SpannableStringBuilder("" + bean.price).also {
                SpanUtils.append(
                    it,
                    "",
                    ForegroundColorSpan(0xff666666.toInt()),
                    StyleSpan(Typeface.NORMAL),
                    RelativeSizeSpan(0.8f)
                )
            }
        } else {
            binding.vipFreePrice.isVisible = false
            // Concatenating with an empty string turns the price, whatever its type, into text
            // before the spans are appended.
            binding.price.text = SpannableStringBuilder("" + bean.price).also {
                SpanUtils.append(
                    it,
                    "",
                    ForegroundColorSpan(0xff666666.toInt()),
                    StyleSpan(Typeface.NORMAL),
                    RelativeSizeSpan(0.8f)
                )
            }
        }
        ViewBinderInjector.injectAsync(binding.tags, bean.category, domainListener)
    }


    abstract fun onDomainClick(domain: MainRecommendDomain)

}
