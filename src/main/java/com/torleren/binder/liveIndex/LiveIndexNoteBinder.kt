/*
 * Binds a LiveDetailInfo into a live index note row. Clicks handled by BaseClickableBinder arrive
 * at onItemClick and are forwarded to the abstract openLiveDetail. Binding fills the cover, title
 * and begin date. The pay-type tag and the live tag views are handed to shared holder helpers.
 */
package com.torleren.binder.liveIndex

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindLiveTag
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveIndexEveryOneNoteBinding
import com.torleren.viewModel.setImageUrl

abstract class LiveIndexNoteBinder :
    BaseClickableBinder<LiveDetailInfo, ItemLiveIndexEveryOneNoteBinding>(ItemLiveIndexEveryOneNoteBinding::inflate) {


    override fun onItemClick(item: LiveDetailInfo) {
        openLiveDetail(item)
    }

    abstract fun openLiveDetail(info: LiveDetailInfo)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<LiveDetailInfo, ItemLiveIndexEveryOneNoteBinding>,
        info: LiveDetailInfo,
    ) {
        holder.viewBinding.run {
            ivCover.setImageUrl(info.cover, R.drawable.video_detail_recommend)
            tvTitle.text = info.title
            tvTime.text = info.beginDate
            // The pay-type and live-tag display rules live in these shared helpers, not in this
            // binder.
            holder.bindPayType(tvLiveTypeTag, info)
            holder.bindLiveTag(llLiveTag, tvLiveTag, ivLive, info)
        }
    }
}
