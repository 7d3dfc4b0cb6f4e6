/*
 * Shows a section's related videos as a titled nested list, with the more button always hidden. A
 * MultiTypeAdapter is installed once per holder at creation and renders each video with
 * GotoSiteVideoBinder. Every bind replaces the adapter's items with the section's videos and
 * refreshes the whole list. A null or empty video list hides the item, and video clicks go to the
 * abstract onVideoClick.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemGoSiteContentBinding

/**
 * 回放相关视频Section
 */
abstract class VideoListBinder :
    ViewBindingItemBinder<GotoSiteDetailSection, ItemGoSiteContentBinding>(VideoListBindingFactory) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.run {
            // 设置Adapter
            contentList.adapter = MultiTypeAdapter().also {
                it.register(GotoSiteDetailVideoBean::class.java, object : GotoSiteVideoBinder() {
                    override fun onVideoClick(bean: GotoSiteDetailVideoBean) {
                        @Suppress("HardCodedStringLiteral")
                        this@VideoListBinder.onVideoClick(bean)
                    }
                })
            }
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>,
        item: GotoSiteDetailSection
    ) {
        if (item.video.isNullOrEmpty()) {
            holder.itemView.isVisible = false
            return
        }
        // A recycled holder may have been hidden by an earlier section without videos, so
        // visibility is restored before binding.
        holder.itemView.isVisible = true


        holder.viewBinding.run {
            title.setText(R.string.detail_related_video)
            @Suppress("HardCodedStringLiteral")
            more.isVisible = false
            // 跟新submit
            val adapter = contentList.adapter as MultiTypeAdapter
            // The cast relies on the adapter set in onViewHolderCreated. Assigning items does not
            // redraw on its own, which is why the full refresh follows.
            adapter.items = item.video
            adapter.notifyDataSetChanged()
        }
    }

    abstract fun onVideoClick(bean: GotoSiteDetailVideoBean)

    private object VideoListBindingFactory :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemGoSiteContentBinding {
        override fun invoke(
            inflater: LayoutInflater,
            group: ViewGroup?,
            attachToRoot: Boolean
        ): ItemGoSiteContentBinding {
            return ItemGoSiteContentBinding.inflate(inflater, group, attachToRoot)
        }
    }

}
