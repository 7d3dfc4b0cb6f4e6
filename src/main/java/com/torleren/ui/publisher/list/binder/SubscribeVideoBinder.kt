/*
 * Binds a video card's cover, duration and title, and reports clicks through onVideoClick. The
 * click listener is attached once, when the holder is created. It reads holder.item only when the
 * click happens, so it reports the video set last, and a null item is ignored.
 */
package com.torleren.ui.publisher.list.binder

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeItemBinding
import com.torleren.viewModel.setImageUrl

abstract class SubscribeVideoBinder :
    ViewBindingItemBinder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding>(ItemMainTabMainSubscribeItemBinding::inflate) {

    abstract fun onVideoClick(info: VideoDetailInfo)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            holder.item?.let(::onVideoClick)
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding>,
        item: VideoDetailInfo
    ) {
        holder.viewBinding.apply {
            // The fallback drawable is passed along with the cover URL.
            ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
            tvDuration.text = item.duration
            tvTitle.text = item.title
        }
    }
}
