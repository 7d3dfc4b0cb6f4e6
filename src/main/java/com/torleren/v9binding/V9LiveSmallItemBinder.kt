package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.binder.bindLiveTag
import com.torleren.binder.bindPayType
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveSmallBinding
import com.torleren.viewModel.setImageUrl

/**
 * 直播小卡片：V9LiveSmallListBinder 列表中的一项
 */
internal abstract class V9LiveSmallItemBinder :
    BaseClickableBinder<MainSectionBean, ItemMainV9LiveSmallBinding>(ItemMainV9LiveSmallBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveSmallBinding>, item: MainSectionBean) {
        holder.viewBinding.run {
            ivCover.setImageUrl(item.cover, R.drawable.video_detail_recommend)
            tvTitle.text = item.title
            tvTime.text = item.beginDate
            holder.bindPayType(tvLiveTypeTag, item)
            holder.bindLiveTag(llLiveTag, tvLiveTag, ivLive, item)
        }
    }
}
