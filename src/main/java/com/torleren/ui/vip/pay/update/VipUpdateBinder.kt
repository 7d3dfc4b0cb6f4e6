/*
 * Fills the VIP upgrade screen from a VipUpdate: level title, expiry, price, brief, three
 * privilege lists and two click handlers. The hosting activity subclasses it to supply
 * onPriceExplain and onUpgrade, which bind attaches to the price-explanation view and the buy
 * button. Privilege lists are inflated synchronously into their containers through
 * ViewBinderInjector. The two flexbox lists use PrivilegeFlexAdapter, which sizes each item to a
 * quarter of the container's row.
 */
package com.torleren.ui.vip.pay.update

import android.app.Activity
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.PriceExplain
import com.torleren.bean.vip.PrivilegeAll
import com.torleren.bean.vip.VipUpdate
import com.torleren.bean.vip.VipUpdateInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityVipUpdateBinding
import com.torleren.component_list.databinding.ItemVipRightCenterRightBinding
import com.torleren.ui.vip.detail.PrivilegeRightBinder
import com.torleren.view.asyncinflater.ViewBinderInjector
import com.torleren.util.SpanUtils

abstract class VipUpdateBinder(private val host: Activity, private val binding: ActivityVipUpdateBinding) {

    fun bind(update: VipUpdate) {
        binding.run {
            vipLevel.run {
                text = update.vip_info.title
            }

            endTime.run {
                text = host.getString(R.string.vipUpdate_endTime, update.vip_info.expire)
            }

            price.text = SpannableStringBuilder().apply {
                SpanUtils.append(this, "", StyleSpan(0), RelativeSizeSpan(0.5f))
                append("${update.vip_info.price}")
            }

            aboutPrice.setOnClickListener {
                onPriceExplain(update.price_explain)
            }

            info.run {
                text = update.vip_info.brief
            }

            ViewBinderInjector.injectSync(
                viewGroup = newRight,
                beanIterable = update.privilege,
                binder = VipPrivilegeAdapter(),
            )

            // Each section title hides when its list is empty, but the container is still bound
            // with that empty list.
            supplementRightTitle.isVisible = update.equity.isNotEmpty()
            bindPrivileges(supplementRight, update.equity)

            existingRightTitle.isVisible = update.current_equity.isNotEmpty()
            bindPrivileges(existingRight, update.current_equity)

            buy.setOnClickListener {
                // Only vip_info is passed; the activity adds the target level id itself.
                onUpgrade(update.vip_info)
            }
        }
    }

    private fun bindPrivileges(parent: FlexboxLayout, list: List<PrivilegeAll>) {
        ViewBinderInjector.injectSync(
            viewGroup = parent,
            beanIterable = list,
            binder = PrivilegeFlexAdapter(parent),
        )
    }

    abstract fun onPriceExplain(explain: PriceExplain)
    abstract fun onUpgrade(info: VipUpdateInfo)

    inner class PrivilegeFlexAdapter(
        /**
         * 使用ViewGroup主要作为测量参考
         */
        private val layout: FlexboxLayout,
    ) : PrivilegeRightBinder(false) {

        // Both widths are read once, when the adapter is built, from layout.measuredWidth, so the
        // container must already have been measured. For example, a 750px container with 10px
        // dividers gives (750 - 30) / 4 = 180px per item.
        val dividerWidth: Int = layout.dividerDrawableHorizontal?.intrinsicWidth ?: 0

        // 每行四项，扣除三条分割线的宽度后均分
        val itemWidth: Int = (layout.measuredWidth - dividerWidth * 3) / 4

        // Clicks on these items do nothing on this screen.
        override fun onItemClick(item: PrivilegeAll) {}

        override fun onViewHolderCreated(
            holder: ViewBindingHolder<PrivilegeAll, ItemVipRightCenterRightBinding>,
            group: ViewGroup
        ) {
            super.onViewHolderCreated(holder, group)
            // Replaces the width from the item layout so that four items plus three dividers fill
            // one flexbox row.
            holder.itemView.layoutParams.width = itemWidth
        }
    }

}
