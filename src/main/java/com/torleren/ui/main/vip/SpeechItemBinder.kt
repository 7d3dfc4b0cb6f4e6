/*
 * Binds one speech item as a cover image only. Its click listener is set once per holder and
 * reports whichever item the holder has when tapped.
 */
package com.torleren.ui.main.vip

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedSection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemNewVipSpeechItemBinding
import com.torleren.viewModel.setImageUrl

abstract class SpeechItemBinder : ViewBindingItemBinder<NewVipFeaturedSection, ItemNewVipSpeechItemBinding>(ItemNewVipSpeechItemBinding::inflate) {

    abstract fun onSpeechItemClick(section: NewVipFeaturedSection)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<NewVipFeaturedSection, ItemNewVipSpeechItemBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // The item is read when the tap happens, so a recycled holder reports its current item,
        // and a holder with no item ignores the tap.
        holder.itemView.setOnClickListener {
            holder.item?.let(this::onSpeechItemClick)
        }
    }

    override fun bind(
        holder: ViewBindingHolder<NewVipFeaturedSection, ItemNewVipSpeechItemBinding>,
        item: NewVipFeaturedSection
    ) {
        holder.viewBinding.run {
            // Only the cover is bound, and the section's other fields are not shown.
            ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        }
    }
}
