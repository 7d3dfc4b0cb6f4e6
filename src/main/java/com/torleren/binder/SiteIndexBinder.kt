/*
 * Binds an event-site card: cover, title with an optional VIP-free badge, date, address, field
 * tag, a sign-up button styled by signup_status, and an async list of category tags whose clicks
 * are forwarded to the subclass. Layout extras that depend on the screen ratio are decided once
 * per holder in onViewHolderCreated, while everything else is reset on each bind.
 */
package com.torleren.binder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendDomain
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemGositeIndexBinding
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.viewModel.setImageUrl
import com.torleren.viewModel.setPaddingLeft
import com.torleren.viewModel.setPaddingRight

abstract class SiteIndexBinder(
    private val screenRatio: Float // 屏占比
) : BaseClickableBinder<ThumbSpeechSectionBean, ItemGositeIndexBinding>(
    ItemGositeIndexBinding::inflate
) {
    override fun bindItem(
        holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemGositeIndexBinding>,
        bean: ThumbSpeechSectionBean
    ) {
        holder.viewBinding.apply {
            cover.setImageUrl(bean.cover, R.drawable.site_detail_recommend_2_3)
            if (bean.isTagByShow()) {
                vipFree.visibility = View.VISIBLE
                // The title gets three full-width spaces in front only while vipFree is visible.
                title.text = "　　　" + bean.title
            } else {
                vipFree.visibility = View.GONE
                title.text = bean.title
            }
            time.text = bean.begin_date
            location.text = bean.address
            // An empty or null field_name hides the tag.
            tag.visibility =
                if (bean.field_name.isNullOrEmpty()) View.GONE else View.VISIBLE
            tag.text = bean.field_name
            // Values other than 0, 1 and 2 match no branch, so sign keeps the text, padding,
            // enabled state and background from its previous bind.
            when (bean.signup_status) {
                0 -> {
                    sign.text = "报名已结束"
                    sign.setPaddingLeft(36)
                    sign.setPaddingRight(36)
                    sign.isEnabled = false
                    sign.background =
                        holder.getDrawable(R.drawable.bg_item_gosite_index_sign_not_use)
                }
                // Only status 1 enables the button, with wider padding (50 versus 36) for its
                // shorter label.
                1 -> {
                    sign.text = "报名"
                    sign.setPaddingLeft(50)
                    sign.setPaddingRight(50)
                    sign.isEnabled = true
                    sign.background = holder.getDrawable(R.drawable.bg_item_gosite_index_sign)
                }
                2 -> {
                    sign.text = "报名未开始"
                    sign.setPaddingLeft(36)
                    sign.setPaddingRight(36)
                    sign.isEnabled = false
                    sign.background =
                        holder.getDrawable(R.drawable.bg_item_gosite_index_sign_not_use)
                }
            }
            // A new MainTagBinder is built on each bind; its clicks are forwarded to this binder's
            // onDomainClick.
            ViewBinderInjector.injectAsync(tags, bean.category, object : MainTagBinder() {
                override fun onDomainClick(domain: MainRecommendDomain) {
                    this@SiteIndexBinder.onDomainClick(domain)
                }
            })
        }
    }

    /**
     * 标签点击回调
     * @param domain MainRecommendDomain
     */
    abstract fun onDomainClick(domain: MainRecommendDomain)

    override fun onViewHolderCreated(holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemGositeIndexBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // 1850/900 is about 2.056: a ratio of 2.1 shows top and bottom and sets the sign's bottom
        // margin to 36 px, while 2.0 hides both.
        if (screenRatio > 1850.0 / 900) {
            holder.viewBinding.top.visibility = View.VISIBLE
            holder.viewBinding.bottom.visibility = View.VISIBLE
            val sign = holder.viewBinding.sign
            val params = sign.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = 36
            sign.layoutParams = params
        } else {
            holder.viewBinding.top.visibility = View.GONE
            holder.viewBinding.bottom.visibility = View.GONE
        }
    }
}
