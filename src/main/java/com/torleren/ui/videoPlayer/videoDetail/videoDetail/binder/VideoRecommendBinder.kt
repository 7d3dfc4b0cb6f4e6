/*
 * Binds one recommended video: the cover with a default placeholder, the duration, the title, and
 * a play count formatted through a string resource. Subclasses such as RecommendItemBinder supply
 * the click target for BaseClickableBinder.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoDetailRecommendBinding
import com.torleren.viewModel.setImageUrl

abstract class VideoRecommendBinder : BaseClickableBinder<VideoDetailInfo, ItemVideoDetailRecommendBinding>(ItemVideoDetailRecommendBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<VideoDetailInfo, ItemVideoDetailRecommendBinding>,
        info: VideoDetailInfo,
    ) {
        holder.viewBinding.apply {
            coverImage.setImageUrl(info.cover,     R.drawable.video_detail_recommend)
            durationText.text = info.duration
            titleText.text = info.title
            // viewCounter is passed as the format argument of tabMain_videos_viewCounter.
            playCountText.text = holder.getString(R.string.tabMain_videos_viewCounter, info.viewCounter)
        }
    }
}
