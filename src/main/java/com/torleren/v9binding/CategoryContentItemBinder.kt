package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.BaseClickableBinder
import com.torleren.component_main.databinding.ItemMainV9CategoryContentItemBinding

/**
 * Item that shows only a speech title. The binding root is the text view that receives it.
 */
private abstract class CategoryContentItemBinder :
    BaseClickableBinder<SpeechNewInfo, ItemMainV9CategoryContentItemBinding>(ItemMainV9CategoryContentItemBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9CategoryContentItemBinding>,
        info: SpeechNewInfo
    ) = holder.viewBinding.root.setText(info.title)
}
