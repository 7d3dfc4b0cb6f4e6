/*
 * Binds one site section into a list row: cover, title, start date, address, optional tag and
 * scene labels, a price block and an asynchronously filled category tag strip. The price block has
 * two layouts chosen by isTagByShow. GoSiteThumbClickListener is the tag binder given to that
 * strip, and it opens the domain detail page for a tapped domain. GoSiteThumbBinder is abstract,
 * so users subclass it, as GositeListAllFragment does.
 */
package com.torleren.ui.talker.site

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isGone
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.MainTagBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGoSiteBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl
import com.torleren.util.SpanUtils

abstract class GoSiteThumbBinder : BaseClickableBinder<ThumbSpeechSectionBean, ItemGoSiteBinding>(ItemGoSiteBinding::inflate) {

    override fun onBindViewHolder(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemGoSiteBinding>, bean: ThumbSpeechSectionBean) {
        with(holder.viewBinding) {

            cover.setImageUrl(bean.cover, R.drawable.site_detail_recommend_2_3)

            title.text = bean.title
            startTime.text = bean.begin_date
            location.text = bean.address

            tag.text = bean.field_name
            // Text and visibility are both set on every bind, so a recycled row never keeps the
            // label state of a previous section.
            tag.isGone = bean.field_name.isNullOrEmpty()
            sceneShow.text = bean.scene_show
            sceneShow.isGone = bean.scene_show.isNullOrEmpty()

            // In the first branch, price shows the VIP-free string in the VIP colour and the
            // numeric price moves to vipFreePrice. In the other branch, vipFreePrice is hidden and
            // price shows the number in the normal price colour.
            if (bean.isTagByShow()) {
                vipFreePrice.visibility = View.VISIBLE
                price.setText(R.string.mainCourse_vipFree)
                price.setTextColor(holder.getColor(R.color.payPrice_vip))
                val builder = SpannableStringBuilder("${bean.price}")
                SpanUtils.append(builder, "", ForegroundColorSpan(holder.getColor(R.color.subTitle)), StyleSpan(0),
                        RelativeSizeSpan(0.8f))
                vipFreePrice.text = builder
            } else {
                vipFreePrice.visibility = View.GONE
                price.setTextColor(holder.getColor(R.color.payPrice_price))
                val builder = SpannableStringBuilder("${bean.price}")
                SpanUtils.append(builder, "", ForegroundColorSpan(holder.getColor(R.color.subTitle)), StyleSpan(0),
                        RelativeSizeSpan(0.8f))
                price.text = builder
            }

            // A new GoSiteThumbClickListener is created for each bind and handed to the async
            // injector with the section's category list.
            ViewBinderInjector.injectAsync(tags, bean.category, GoSiteThumbClickListener())
        }

    }

}

/**
 * Tag binder whose only override sends a tapped domain to "/v9domain/detail" as the "detail"
 * parcelable.
 */
class GoSiteThumbClickListener : MainTagBinder() {

    override fun onDomainClick(domain: MainRecommendDomain) {
        ARouter.getInstance().build("/v9domain/detail").withParcelable("detail", domain).navigation()
    }
}
