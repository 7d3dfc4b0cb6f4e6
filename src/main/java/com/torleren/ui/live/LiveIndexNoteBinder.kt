/*
 * Binds a live-index section item to its row: cover image with a placeholder, title, begin date,
 * and the pay-type and live-tag views.
 */
package com.torleren.ui.live

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindLiveTag
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveIndexEveryOneNoteBinding
import com.torleren.viewModel.setImageUrl

/**
 * 直播首页-一唱到底
 */
abstract class LiveIndexNoteBinder :
    BaseClickableBinder<MainSectionBean, ItemLiveIndexEveryOneNoteBinding>(ItemLiveIndexEveryOneNoteBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemLiveIndexEveryOneNoteBinding>,
        item: MainSectionBean,
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)

        viewBinding.tvTitle.text = item.title
        // beginDate is shown exactly as the item holds it, with no formatting here.
        viewBinding.tvTime.text = item.beginDate

        // Filling the tag views is left to the shared holder extensions, which receive the target
        // views and the whole item.
        holder.bindPayType(viewBinding.tvLiveTypeTag, item)
        holder.bindLiveTag(viewBinding.llLiveTag, viewBinding.tvLiveTag, viewBinding.ivLive, item)
    }
}
