/*
 * Abstract list binder for a publisher's video items. bindItem fills the cover, duration, play
 * count and title from VideoDetailInfo. Each new holder gets one click listener that passes the
 * holder's item to onVideoClick, which subclasses implement.
 */
package com.torleren.ui.publisher

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPublisherVideoDetailBinding
import com.torleren.viewModel.setImageUrl

/**
 * 作者主页视频列表布局
 */
abstract class PublisherVideoBinder : ViewBindingItemBinder<VideoDetailInfo,
        ItemPublisherVideoDetailBinding>(ItemPublisherVideoDetailBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<VideoDetailInfo, ItemPublisherVideoDetailBinding>,
        item: VideoDetailInfo,
    ) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
            tvDuration.text = item.duration
            tvPlayCount.text = item.viewCounter
            tvTitle.text = item.title
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoDetailInfo, ItemPublisherVideoDetailBinding>,
        parent: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, parent)
        // The listener is set once per holder and reads holder.item at click time, so a recycled
        // holder reports the item it currently shows; a null item is ignored.
        holder.itemView.setOnClickListener {
            holder.item?.let(::onVideoClick)
        }
    }

    /**
     * 视频点击事件
     */
    abstract fun onVideoClick(it: VideoDetailInfo)
}
