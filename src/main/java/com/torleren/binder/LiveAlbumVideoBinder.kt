/*
 * Binds a live-video row's title and cover, and reports row clicks to the subclass through
 * onVideoClick.
 */
package com.torleren.binder

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveAlbumVideoListBinding
import com.torleren.viewModel.setImageUrl

abstract class LiveAlbumVideoBinder :
    ViewBindingItemBinder<LiveDetailInfo, ItemLiveAlbumVideoListBinding>(
        ItemLiveAlbumVideoListBinding::inflate
    ) {

    override fun bindItem(
        holder: ViewBindingHolder<LiveDetailInfo, ItemLiveAlbumVideoListBinding>,
        bean: LiveDetailInfo
    ) {
        holder.viewBinding.tvTitle.text = bean.title
        holder.viewBinding.ivCover.setImageUrl(bean.cover,R.drawable.video_detail_recommend)
    }

    abstract fun onVideoClick(info: LiveDetailInfo)

    /**
     * The click listener is attached once per holder, when it is created, rather than on each
     * bind.
     */
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<LiveDetailInfo, ItemLiveAlbumVideoListBinding>,
        group: ViewGroup
    ) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            // Reading holder.item at click time gives the item currently bound to this recycled
            // holder; a null item ignores the click.
            val item: LiveDetailInfo? = holder.item
            if (item != null) {
                onVideoClick(item)
            }
        }
    }
}
