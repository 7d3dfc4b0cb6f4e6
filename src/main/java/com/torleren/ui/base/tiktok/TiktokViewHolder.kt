/*
 * Holds one item of BaseTikTokNewApiFragment's video list. It exposes the cover ImageView that the
 * fragment passes to the playback controller, and two methods that show or hide the binding's play
 * view around playback.
 */
package com.torleren.ui.base.tiktok

import android.view.View
import android.widget.ImageView
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.BaseTikTokVideoInfo
import com.torleren.component_tiktok.databinding.ItemMainTabMainTiktokBinding

/**
 * [BaseTikTokNewApiFragment]的视频列表的条目。
 */
open class TiktokViewHolder<TikTokVideoInfo : BaseTikTokVideoInfo>(
        viewBinding: ItemMainTabMainTiktokBinding
) : ViewBindingHolder<TikTokVideoInfo,ItemMainTabMainTiktokBinding>(viewBinding){

    /**
     * 视频封面
     */
    val imageView: ImageView = viewBinding.cover

    fun showCover() {
        viewBinding.play.visibility = View.VISIBLE
    }

    fun hideCover() {
        viewBinding.play.visibility = View.GONE
    }

}
