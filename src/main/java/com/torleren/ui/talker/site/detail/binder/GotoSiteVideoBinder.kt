/*
 * Binds a video item to a card with its cover image and title, and passes card clicks to the
 * subclass through onVideoClick. Click handling and corner clipping are set once per holder when
 * it is created, while cover and title are refreshed on every bind.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemGotoSiteVideoBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

abstract class GotoSiteVideoBinder : ViewBindingItemBinder<GotoSiteDetailVideoBean, ItemGotoSiteVideoBinding>(ItemGotoSiteVideoBinding::inflate) {

    /**
     * Reads the holder's item at click time, so a recycled holder reports the bean it is bound to
     * now; a click with no item bound is ignored.
     */
    private fun onItemClick(holder: ViewBindingHolder<GotoSiteDetailVideoBean, ItemGotoSiteVideoBinding>, binder: GotoSiteVideoBinder, view: View) {
        val item = holder.item ?: return
        binder.onVideoClick(item)
    }

    abstract fun onVideoClick(bean: GotoSiteDetailVideoBean)

    override fun onBindViewHolder(holder: ViewBindingHolder<GotoSiteDetailVideoBean, ItemGotoSiteVideoBinding>, bean: GotoSiteDetailVideoBean) {
        val viewBinding = holder.viewBinding
        viewBinding.cover.setImageUrl(bean.cover, R.drawable.video_detail_recommend)
        viewBinding.title.text = bean.title
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<GotoSiteDetailVideoBean, ItemGotoSiteVideoBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener { onItemClick(holder, this, it) }
        // Rounds the card corners with an 8dp radius converted to pixels; clipToOutline is needed
        // so the outline actually clips the cover image.
        val radius = DensityUtils.dp2px(holder.context, 8f)
        holder.itemView.outlineProvider = RoundOutlineProvider(radius)
        holder.itemView.clipToOutline = true
    }
}
