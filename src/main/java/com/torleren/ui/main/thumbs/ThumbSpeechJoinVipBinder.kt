/*
 * Binds a join-VIP section item by loading item.cover into coverImage through setImageUrl, with
 * R.drawable.video_detail_recommend as the second argument; clicks come from BaseClickableBinder,
 * whose onItemClick the subclass supplies.
 */
package com.torleren.ui.main.thumbs

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.ThumbSpeechSectionBean
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemThumbsSheepJoinVipBinding
import com.torleren.viewModel.setImageUrl

/**
 * “加入大会员”区块的 Binder 实现
 */
abstract class ThumbSpeechJoinVipBinder :
    BaseClickableBinder<ThumbSpeechSectionBean, ItemThumbsSheepJoinVipBinding>(
        ItemThumbsSheepJoinVipBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<ThumbSpeechSectionBean, ItemThumbsSheepJoinVipBinding>,
        item: ThumbSpeechSectionBean,
    ) {
        holder.viewBinding.coverImage.setImageUrl(item.cover, R.drawable.video_detail_recommend)
    }
}
