/*
 * Holder for the recommend block row. It wraps the block's four included item layouts as
 * sub-holders, so the recommend item binder can bind each one like a separate row.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_video.databinding.ItemVideoDetailRecommendBinding
import com.torleren.component_video.databinding.ItemVideoDetailRecommendTitleBinding

class VideoDetailRecommendTitleViewHolder(viewBinding: ItemVideoDetailRecommendTitleBinding) : ViewBindingHolder<List<VideoDetailInfo>, ItemVideoDetailRecommendTitleBinding>(viewBinding) {
    /**
     * The array order sets which list index each slot shows: index 0 goes to firstVideo through
     * index 3 to fourthVideo. The array's size of four caps how many recommendations appear.
     */
    val binders = arrayOf(
            ViewBindingHolder<VideoDetailInfo, ItemVideoDetailRecommendBinding>(viewBinding.firstVideo),
            ViewBindingHolder<VideoDetailInfo, ItemVideoDetailRecommendBinding>(viewBinding.secondVideo),
            ViewBindingHolder<VideoDetailInfo, ItemVideoDetailRecommendBinding>(viewBinding.thirdVideo),
            ViewBindingHolder<VideoDetailInfo, ItemVideoDetailRecommendBinding>(viewBinding.fourthVideo),
    )
}
