/*
 * Binds a VideoDetailInfo into a speech item row: the cover loads with a placeholder drawable, the
 * title and duration go to text views, and tvName shows the view counter followed by a play-count
 * suffix rather than a name. Click handling comes from BaseClickableBinder and the subclass.
 */
package com.torleren.ui.publisher.news.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveSpeechsItemNewBinding
import com.torleren.viewModel.setImageUrl

abstract class LiveSpeechItemBinder :
    BaseClickableBinder<VideoDetailInfo, ItemLiveSpeechsItemNewBinding>(ItemLiveSpeechsItemNewBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<VideoDetailInfo, ItemLiveSpeechsItemNewBinding>,
        info: VideoDetailInfo
    ) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title
            tvName.text = "${info.viewCounter}次播放"
            tvDuration.text = info.duration
        }
    }
}
