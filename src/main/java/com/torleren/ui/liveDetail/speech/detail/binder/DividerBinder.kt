/*
 * Binds an Int item as a spacer row in the speech detail list. The item's value becomes the row's
 * layout height, and the private inflater object builds the divider view binding that the base
 * binder needs.
 */
package com.torleren.ui.liveDetail.speech.detail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.databinding.ItemLiveSpeechDetailDividerBinding

/**
 * [ViewBindingItemBinder] 间隔
 */
class DividerBinder : ViewBindingItemBinder<Int, ItemLiveSpeechDetailDividerBinding>(DividerInflater) {

    /**
     * A stateless singleton handed to the base constructor; it only inflates the divider layout.
     */
    private object DividerInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> ItemLiveSpeechDetailDividerBinding {
        override fun invoke(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean,
        ) = ItemLiveSpeechDetailDividerBinding.inflate(layoutInflater, parent, attachToParent)
    }

    /**
     * 设置间隔的高度
     */
    override fun onBindViewHolder(holder: ViewBindingHolder<Int, ItemLiveSpeechDetailDividerBinding>, item: Int) {
        // This writes straight into the existing layout params, so the view must already have them
        // from inflation. An item of 24 gives a row 24 pixels high, and 0 collapses the row.
        holder.itemView.layoutParams.height = item
    }
}
