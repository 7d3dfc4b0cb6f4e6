/*
 * Binds one video entry with its cover, title, duration and name, and reports taps through the
 * abstract onVideoClick.
 */
package com.torleren.ui.main.thumbs

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.main.ThumbsSpeechSectionBeanVideo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveSpeechsItemNewBinding
import com.torleren.viewModel.setImageUrl

internal abstract class VideoThumbBinder : ViewBindingItemBinder<ThumbsSpeechSectionBeanVideo, ItemLiveSpeechsItemNewBinding>(ItemLiveSpeechsItemNewBinding::inflate) {

    override fun onBindViewHolder(holder: ViewBindingHolder<ThumbsSpeechSectionBeanVideo, ItemLiveSpeechsItemNewBinding>, video: ThumbsSpeechSectionBeanVideo) {
        with(holder.viewBinding){
            ivCover.setImageUrl(video.cover, R.drawable.video_detail_recommend)
            tvTitle.text = video.title
            tvDuration.text = video.duration
            tvName.text = video.name
        }

    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<ThumbsSpeechSectionBeanVideo, ItemLiveSpeechsItemNewBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // The click listener is set once per holder. holder.item is read at tap time, so a tap
        // reports whichever video is currently bound, and a tap while the item is null does
        // nothing.
        holder.itemView.setOnClickListener {
            holder.item?.let(::onVideoClick)
        }
    }

    abstract fun onVideoClick(video: ThumbsSpeechSectionBeanVideo)

}
