/*
 * Binds a watch-history video row (cover, title, info line) and turns a long press on the row into
 * a call to the subclass's onItemLongPress.
 */
package com.torleren.ui.history

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemWatchHistoryVideoBinding
import com.torleren.viewModel.setImageUrl

/**
 * 播放历史中的item
 */
abstract class WatchHistoryItemBinder :
    BaseClickableBinder<VideoDetailInfo, ItemWatchHistoryVideoBinding>(ItemWatchHistoryVideoBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoDetailInfo, ItemWatchHistoryVideoBinding>,
        group: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, group)
        // The item is read when the press happens, not when the holder is created, so a recycled
        // holder reports the item it currently shows. With no item bound, the listener returns
        // false and does not consume the press.
        holder.itemView.setOnLongClickListener {
            val item = holder.item
            when (item) {
                null -> false
                else -> onItemLongPress(item)
            }
        }
    }

    override fun bindItem(
        holder: ViewBindingHolder<VideoDetailInfo, ItemWatchHistoryVideoBinding>,
        item: VideoDetailInfo,
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
        viewBinding.tvTitle.text = item.title
        // The info line is the create_time value placed into the videoList_divider string
        // resource.
        viewBinding.tvInfo.text = holder.getString(R.string.videoList_divider, item.create_time)
    }

    /**
     * 长按事件
     * @param item [VideoDetailInfo]
     * @return 是否拦截
     */
    abstract fun onItemLongPress(item: VideoDetailInfo): Boolean
}
