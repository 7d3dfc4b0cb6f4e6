/*
 * Binds a VideoDetailInfo into the same video row layout that VideoItemBinder uses, hiding the
 * time field and showing the duration and a play-count string. Its base class gives no click
 * support, so the binder attaches its own listener and hands the item to the abstract
 * onVideoClick.
 */
package com.torleren.ui.publisher.news.binder

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPublisherVideoAllBinding
import com.torleren.viewModel.setImageUrl

abstract class VideoItemClickBinder :
    ViewBindingItemBinder<VideoDetailInfo, ItemPublisherVideoAllBinding>(ItemPublisherVideoAllBinding::inflate) {

    abstract fun onVideoClick(info: VideoDetailInfo)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<VideoDetailInfo, ItemPublisherVideoAllBinding>,
        info: VideoDetailInfo
    ) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title
            tvDuration.text = info.duration
            tvTime.isVisible = false
            tvPlayCount.text = info.viewCounter + "次播放"
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoDetailInfo, ItemPublisherVideoAllBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // The listener is set once per holder at creation and reads the item only when clicked, so
        // a recycled holder reports its current item and a null item is ignored.
        holder.itemView.setOnClickListener {
            holder.item?.apply(::onVideoClick)
        }
    }
}
