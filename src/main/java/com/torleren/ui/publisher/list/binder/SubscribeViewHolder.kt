/*
 * Holds a publisher row binding and a second holder wrapped around its included video layout. The
 * nested card can then be bound as its own holder without being inflated separately.
 */
package com.torleren.ui.publisher.list.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeBinding
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeItemBinding

class SubscribeViewHolder(viewBinding: ItemMainTabMainSubscribeBinding) : ViewBindingHolder<Publisher, ItemMainTabMainSubscribeBinding>(viewBinding) {
    val videoHolder = ViewBindingHolder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding>(viewBinding.includeVideo)
}
