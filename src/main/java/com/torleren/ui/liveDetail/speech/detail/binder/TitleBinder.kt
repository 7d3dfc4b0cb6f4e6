/*
 * Binds a TitleInfo as a section heading in the speech detail list, setting the text and the
 * spacing above and below the row from the item.
 */
package com.torleren.ui.liveDetail.speech.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updatePadding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.TitleInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailTitleBinding
import com.torleren.viewModel.marginBottom

/**
 * 标题
 */
class TitleBinder : ViewBindingItemBinder<TitleInfo, ItemLiveSpeechDetailTitleBinding>(TitleInflater) {

    private object TitleInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemLiveSpeechDetailTitleBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ) = ItemLiveSpeechDetailTitleBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<TitleInfo, ItemLiveSpeechDetailTitleBinding>, item: TitleInfo) {
        val viewBinding = holder.viewBinding
        viewBinding.title.text = item.title
        // Top spacing goes into padding, so it sits inside the row. updatePadding leaves the left,
        // right and bottom padding as they were, and a topMargin of 16 gives 16 pixels of top
        // padding.
        holder.itemView.updatePadding(top = item.topMargin)
        // Bottom spacing uses the marginBottom extension instead. Both spacing values are
        // rewritten on every bind, so recycled rows do not keep earlier spacing.
        holder.itemView.marginBottom = item.bottomMargin
    }
}
