/*
 * Binds one entry in a list of related videos and marks the entry whose id equals currentPlayingId
 * as playing. Cover, duration, title and talker name come from SimpleVideoInfo. Then the playing
 * overlay and its animated drawable are switched, and bindPayType fills the VIP badge last.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import android.graphics.drawable.Animatable
import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SimpleVideoInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindPayType
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoDetailLiveBrotherItemBinding
import com.torleren.viewModel.setImageUrl

/**
 * currentPlayingId is fixed when the binder is built, so marking a different video as playing
 * needs a new binder instance.
 */
abstract class LiveBrotherBinder(
    private val currentPlayingId: Int,
) : BaseClickableBinder<SimpleVideoInfo, ItemVideoDetailLiveBrotherItemBinding>(ItemVideoDetailLiveBrotherItemBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<SimpleVideoInfo, ItemVideoDetailLiveBrotherItemBinding>,
        info: SimpleVideoInfo,
    ) {
        holder.viewBinding.apply {
            coverImage.setImageUrl(info.cover,     R.drawable.video_detail_recommend)
            durationText.text = info.duration
            titleText.text = info.title
            talkerNameText.text = info.talker?.name
            // 1. 播放动画
            val isPlaying = currentPlayingId == info.id
            playingLayout.isVisible = isPlaying
            // Rows are recycled, so a non-playing row must stop the animation, or a row that once
            // showed the playing video keeps animating. A drawable that is not Animatable is left
            // alone.
            val drawable = playAnimationImage.drawable
            if (isPlaying) {
                (drawable as? Animatable)?.start()
            } else {
                (drawable as? Animatable)?.stop()
            }
        }
        holder.bindPayType(holder.viewBinding.vipBadge, info)
    }
}
