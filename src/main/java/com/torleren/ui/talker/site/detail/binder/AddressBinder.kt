/*
 * Renders the address part of a site detail section: a time line and an address line, each a fixed
 * label followed by the section's value tinted light gray, plus a location icon. Binding fills
 * both lines and shows the icon only when the section has coordinates. The icon's click listener
 * is attached once per holder at creation and reads the holder's current item at click time.
 * Subclasses supply onAddressClick, which is only reached for sections whose gpsLatLon is
 * non-null.
 */
package com.torleren.ui.talker.site.detail.binder

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.IncludeGotoSiteAddressBinding
import com.torleren.viewModel.appendWithSpans

/**
 * 地址信息Section
 */
abstract class AddressBinder : ViewBindingItemBinder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>(AddressBindingFactory) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>,
        item: GotoSiteDetailSection
    ) {
        holder.viewBinding.run {
            tvTime.text = SpannableStringBuilder().apply {
                append(holder.getString(R.string.liveDetail_content_time))
                // Only the value gets the gray span; the label appended before it keeps the view's
                // own text color.
                appendWithSpans(item.begin_date, ForegroundColorSpan(Color.LTGRAY))
            }

            tvAddress.text = SpannableStringBuilder().apply {
                append(holder.getString(R.string.liveDetail_content_address))
                appendWithSpans(item.address, ForegroundColorSpan(Color.LTGRAY))
            }

            // Both this visibility and the click guard below depend on gpsLatLon, so a section
            // without coordinates can neither show nor trigger the location action.
            ivAddress.isVisible = item.gpsLatLon != null
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.run {
            ivAddress.setOnClickListener {
                val item = holder.item ?: return@setOnClickListener
                // This second check keeps onAddressClick from receiving a section without
                // coordinates, even if the icon were made visible another way.
                item.gpsLatLon ?: return@setOnClickListener
                onAddressClick(item)
            }
        }
    }

    abstract fun onAddressClick(section: GotoSiteDetailSection)

    private object AddressBindingFactory : (LayoutInflater, ViewGroup?, Boolean) -> IncludeGotoSiteAddressBinding {
        override fun invoke(inflater: LayoutInflater, group: ViewGroup?, b: Boolean): IncludeGotoSiteAddressBinding {
            return IncludeGotoSiteAddressBinding.inflate(inflater, group, b)
        }
    }
}
