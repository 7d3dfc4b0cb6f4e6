/*
 * Fills a video row from a LiveDetailInfo with the cover, title, begin date and the raw
 * viewcounter text; unlike LiveHeadBinder it sets no pay-type or live tags. PublisherNewsAdapter
 * assigns it to rows added by addVideoItems and forwards its clicks to its own onItemClick.
 */
package com.torleren.ui.publisher.news.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPublisherVideoAllBinding
import com.torleren.viewModel.setImageUrl

abstract class VideoItemBinder :
    BaseClickableBinder<LiveDetailInfo, ItemPublisherVideoAllBinding>(ItemPublisherVideoAllBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<LiveDetailInfo, ItemPublisherVideoAllBinding>,
        info: LiveDetailInfo
    ) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title
            tvTime.text = info.beginDate
            tvPlayCount.text = info.viewcounter
        }
    }
}
