/*
 * Fills one large speech item row from a SpeechNewInfo: its cover image, title, name, duration and
 * pay-type tag. It stays abstract so that a subclass supplies the click callback;
 * V9SpeechSectionBinder's subclass forwards each click to its onSpeechClick.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindPayType
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9SpeechLargeItemBinding
import com.torleren.viewModel.setImageUrl

/**
 * 咪呀专区小节目Binder
 */
abstract class SpeechItemBinder : BaseClickableBinder<SpeechNewInfo, ItemMainV9SpeechLargeItemBinding>(ItemMainV9SpeechLargeItemBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9SpeechLargeItemBinding>,
        item: SpeechNewInfo
    ) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = item.title
        binding.tvName.text = item.name
        binding.tvDuration.text = item.duration
        // bindPayType gets both the holder and the tag view, so the tag is set from this item's
        // pay data.
        holder.bindPayType(binding.tvLiveTypeTag, item)
    }
}
