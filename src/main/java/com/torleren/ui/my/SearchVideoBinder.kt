/*
 * Binds one SimpleVideoInfo to a search-result row (cover, duration, title, source, play count and
 * pay badge) and forwards row taps to an abstract onVideoClick that subclasses supply. The click
 * listener is attached once when the holder is created, and onBindViewHolder rewrites the views
 * for each item the holder shows.
 */
package com.torleren.ui.my

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SimpleVideoInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchVideoBinding
import com.torleren.viewModel.setImageUrl

abstract class SearchVideoBinder : ViewBindingItemBinder<SimpleVideoInfo, ItemSearchVideoBinding>(
    ItemSearchVideoBinding::inflate
) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<SimpleVideoInfo, ItemSearchVideoBinding>,
        item: SimpleVideoInfo
    ) {
        holder.viewBinding.run {
            // Passes video_detail_recommend as the drawable argument together with the cover URL.
            cover.setImageUrl(item.cover, R.drawable.video_detail_recommend)

            duration.text = item.duration
            title.text = item.title

            talkerName.text = item.source_name
            playCount.text = item.play_num
            holder.bindPayType(vipBadge, item)
        }
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<SimpleVideoInfo, ItemSearchVideoBinding>,
        viewGroup: ViewGroup
    ) {
        super.onViewHolderCreated(holder, viewGroup)
        holder.itemView.setOnClickListener {
            // The item is read from the holder when the tap happens, so a recycled holder reports
            // the item it is bound to now; a tap while no item is bound is ignored.
            val item = holder.item ?: return@setOnClickListener
            onVideoClick(item)
        }
    }

    /**
     * 对外点击事件
     */
    abstract fun onVideoClick(item: SimpleVideoInfo)
}
