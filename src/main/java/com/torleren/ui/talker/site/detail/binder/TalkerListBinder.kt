/*
 * Shows a section's talkers as a titled nested list backed by a MultiTypeAdapter, which renders
 * each talker with TalkerBinder. The adapter is created once per holder in onViewHolderCreated.
 * Each bind swaps the section's talker list into it and refreshes the whole list. A null or empty
 * talker list hides the whole item. Talker clicks and the more button go to the two abstract
 * callbacks, which GotoSiteDetailHeadBinder passes on to the page.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemGoSiteContentBinding

abstract class TalkerListBinder :
    ViewBindingItemBinder<GotoSiteDetailSection, ItemGoSiteContentBinding>(
        TalkerListBindingFactory
    ) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>,
        item: GotoSiteDetailSection
    ) {
        // 嘉宾数量为0 隐藏自己
        if (item.talker.isNullOrEmpty()) {
            // Returning here leaves the nested adapter holding the previous section's talkers, but
            // they stay out of sight.
            holder.itemView.isVisible = false
            return
        }
        // A recycled holder may have been hidden by an earlier empty section, so visibility must
        // be restored here.
        holder.itemView.isVisible = true

        holder.viewBinding.run {
            title.setText(R.string.detail_participate_talker)
            // More is hidden below 20 talkers. For example, 19 talkers hides it, and 20 shows it.
            more.isVisible = item.talker.size >= 20
            // This cast relies on onViewHolderCreated having installed the MultiTypeAdapter;
            // without it the cast would throw.
            val adapter = contentList.adapter as MultiTypeAdapter
            adapter.items = item.talker
            adapter.notifyDataSetChanged()
        }
    }

    override
    fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.viewBinding.run {

            // The item is read at tap time, so a recycled holder reports its current section, and
            // a holder without an item ignores the tap.
            more.setOnClickListener {
                @Suppress("HardCodedStringLiteral")
                onTalkerMoreClick(holder.item ?: return@setOnClickListener)
            }

            val adapter = MultiTypeAdapter()
            adapter.register(GotoSiteDetailTalkerBean::class.java, object : TalkerBinder() {
                override fun accept(bean: GotoSiteDetailTalkerBean) {
                    onTalkerClick(bean)
                }
            })
            contentList.adapter = adapter
        }
    }

    abstract fun onTalkerClick(bean: GotoSiteDetailTalkerBean)

    abstract fun onTalkerMoreClick(section: GotoSiteDetailSection)

    private object TalkerListBindingFactory :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemGoSiteContentBinding {
        override
        fun invoke(
            inflater: LayoutInflater,
            group: ViewGroup?,
            attachToRoot: Boolean
        ): ItemGoSiteContentBinding {
            return ItemGoSiteContentBinding.inflate(
                inflater,
                group,
                attachToRoot
            )
        }
    }
}
