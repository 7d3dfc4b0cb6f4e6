/*
 * Binds a favourite video to a row, showing the cover, title, duration, source icon and source
 * name. Click handling comes from BaseClickableBinder. This class adds a long-press listener, set
 * once per holder, which passes the currently bound item to onVideoLongClick and returns its
 * result as the consumed flag.
 */
package com.torleren.ui.my.collection

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMyCollectionVideoBinding
import com.torleren.viewModel.sourceIcon
import com.torleren.viewModel.sourceName
import com.torleren.viewModel.setImageUrl

abstract class VideoCollectionBinder :
    BaseClickableBinder<VideoDetailInfo, ItemMyCollectionVideoBinding>(
        ItemMyCollectionVideoBinding::inflate
    ) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoDetailInfo, ItemMyCollectionVideoBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // If the holder has no item, the listener returns false, so the long press is not consumed
        // and normal handling continues.
        holder.itemView.setOnLongClickListener {
            // 返回true表示消耗此事件
            holder.item?.let { onVideoLongClick(it) } ?: false
        }
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<VideoDetailInfo, ItemMyCollectionVideoBinding>,
        item: VideoDetailInfo
    ) {
        val binding = holder.viewBinding
        binding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        binding.tvTitle.text = item.title
        binding.tvDuration.text = item.duration
        binding.ivTalker.setImageUrl(item.sourceIcon, R.drawable.default_head_icon)
        binding.tvTalkerName.text = item.sourceName
    }

    /**
     * 收藏长按
     * @return 为true时表示消耗此事件
     */
    abstract fun onVideoLongClick(item: VideoDetailInfo): Boolean

}
