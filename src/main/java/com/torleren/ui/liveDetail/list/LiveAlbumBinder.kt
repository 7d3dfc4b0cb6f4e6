/*
 * Binds LiveAlbum items to a list row built from ItemLiveAlbumBinding and leaves click handling to
 * subclasses. The inflater object goes to the base binder. onBindViewHolder fills the cover,
 * title, summary and video count for each bound item. onViewHolderCreated installs one click
 * listener per holder, which forwards the current item and three of its views to onAlbumClick.
 */
package com.torleren.ui.liveDetail.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemLiveAlbumBinding
import com.torleren.viewModel.setImageUrl

/**
 * 专辑
 */
abstract class LiveAlbumBinder : ViewBindingItemBinder<LiveAlbum, ItemLiveAlbumBinding>(LiveAlbumInflater) {

    /**
     * Stateless inflater passed to the superclass constructor; because it is an object, one
     * instance serves every binder.
     */
    private object LiveAlbumInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemLiveAlbumBinding> {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemLiveAlbumBinding =
                ItemLiveAlbumBinding.inflate(inflater, parent, attachToParent)
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<LiveAlbum, ItemLiveAlbumBinding>, album: LiveAlbum) {
        val binding: ItemLiveAlbumBinding = holder.viewBinding
        //封面图
        binding.ivCover.setImageUrl(album.cover, R.drawable.video_detail_recommend)
        //封面图动画标记
        ViewCompat.setTransitionName(binding.ivCover, album.cover)
        //标题
        binding.tvTitle.text = album.title
        //简述
        binding.tvSummary.text = album.summary
        //视频数量
        binding.tvVideoCount.text = holder.getString(R.string.liveAlbum_liveCount, album.counter)
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<LiveAlbum, ItemLiveAlbumBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            // The item is read when the click happens, not when the listener is set, so a recycled
            // holder reports the album it last bound; a click before any bind does nothing.
            val album = holder.item ?: return@setOnClickListener
            val binding = holder.viewBinding
            // The cover view carries the cover URL as its transition name, so a receiver can match
            // it for a shared-element animation.
            onAlbumClick(album, binding.ivCover, binding.tvVideoCount, binding.tvTitle)
        }
    }

    /**
     * 点击专辑
     *
     * @param liveAlbum 专辑
     * @param transformView 封面、数量和标题的View
     */
    abstract fun onAlbumClick(liveAlbum: LiveAlbum, vararg transformView: View)

}
