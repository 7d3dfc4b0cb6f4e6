/*
 * Fills a live head row from a LiveDetailInfo: the cover loads with a placeholder drawable, the
 * title and begin date go to text views, and the shared bindPayType and bindLiveTag helpers fill
 * the pay-type and live tag views. The class stays abstract so the host supplies the onItemClick
 * handler, as PublisherNewsAdapter does.
 */
package com.torleren.ui.publisher.news.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindLiveTag
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemPublisherLiveHeadItemBinding
import com.torleren.viewModel.setImageUrl

abstract class LiveHeadBinder :
    BaseClickableBinder<LiveDetailInfo, ItemPublisherLiveHeadItemBinding>(ItemPublisherLiveHeadItemBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<LiveDetailInfo, ItemPublisherLiveHeadItemBinding>,
        info: LiveDetailInfo
    ) {
        holder.viewBinding.apply {
            ivCover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title
            tvTime.text = info.beginDate
            holder.bindPayType(tvLiveTypeTag, info)
            holder.bindLiveTag(llLiveTag, tvLiveTag, ivLive, info)
        }
    }
}
