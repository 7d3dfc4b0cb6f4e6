/*
 * Fills one advertising comment row from a VideoCommentDetail: the avatar with a default head
 * icon, the username as the title, and the ad's content and button text. Click handling comes from
 * BaseClickableBinder, and the class stays abstract for subclasses.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ItemVideoCommentAdvertisingBinding
import com.torleren.viewModel.setImageUrl

abstract class AdvertisingCommentBinder : BaseClickableBinder<VideoCommentDetail, ItemVideoCommentAdvertisingBinding>(ItemVideoCommentAdvertisingBinding::inflate) {

    override fun bind(holder: ViewBindingHolder<VideoCommentDetail, ItemVideoCommentAdvertisingBinding>, detail: VideoCommentDetail) {
        holder.viewBinding.ivHeaderImg.setImageUrl(detail.headimgurl,     R.drawable.default_head_icon)
        holder.viewBinding.tvTitle.text = detail.username
        // When advertising is null, both content and button text are set to null, which clears
        // text a recycled row may still show.
        val advertising = detail.advertising
        holder.viewBinding.tvContent.text = advertising?.content
        holder.viewBinding.tvAdGo.text = advertising?.button
    }
}
