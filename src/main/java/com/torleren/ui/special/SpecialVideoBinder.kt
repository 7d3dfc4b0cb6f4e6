/*
 * Binds a VideoDetailInfo into an ItemSpecialVideoBinding row, filling cover, duration and title;
 * the class stays abstract for subclasses to complete.
 */
package com.torleren.ui.special

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSpecialVideoBinding
import com.torleren.viewModel.setImageUrl

/**
 * 专题视频信息页Binder
 */
internal abstract class SpecialVideoBinder : BaseClickableBinder<VideoDetailInfo, ItemSpecialVideoBinding>(ItemSpecialVideoBinding::inflate) {

    override fun onBindViewHolder(holder: ViewBindingHolder<VideoDetailInfo, ItemSpecialVideoBinding>, info: VideoDetailInfo) {
        holder.viewBinding.run {
            // video_detail_recommend is the placeholder drawable passed to setImageUrl for the
            // cover.
            cover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
            duration.text = info.duration
            title.text = info.title
        }
    }
}
