/*
 * Renders up to four recommended videos as one list row. The holder carries four fixed
 * sub-holders. One shared RecommendItemBinder binds each sub-holder from the list by index and
 * gets the same creation hook a standalone recommend row would get. Its clicks are routed to the
 * abstract onRecommendClick.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.BaseViewHolderBinder
import com.torleren.component_video.databinding.ItemVideoDetailRecommendTitleBinding

abstract class RecommendTitleBinder : BaseViewHolderBinder<List<VideoDetailInfo>, VideoDetailRecommendTitleViewHolder>() {
    private val recommendBinder = RecommendItemBinder()

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): VideoDetailRecommendTitleViewHolder {
        return VideoDetailRecommendTitleViewHolder(ItemVideoDetailRecommendTitleBinding.inflate(inflater, parent, false))
    }

    override fun bindItem(holder: VideoDetailRecommendTitleViewHolder, list: List<VideoDetailInfo>) {
        // Binding is by index. A list of two fills firstVideo and secondVideo and leaves the other
        // two slots untouched. Items past the fourth are ignored.
        holder.binders.forEachIndexed { index, binder ->
            list.getOrNull(index)?.run {
                recommendBinder.onBindViewHolder(binder, this, emptyList())
            }
        }
    }

    override fun onViewHolderCreated(holder: VideoDetailRecommendTitleViewHolder, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.binders.forEach {
            // Each sub-holder goes through the recommend binder's creation hook once, when the
            // outer holder is created.
            recommendBinder.onViewHolderCreated(it, group)
        }
    }

    /**
     * 推荐点击
     */
    abstract fun onRecommendClick(info: VideoDetailInfo)

    /**
     * 推荐 Binder
     */
    private inner class RecommendItemBinder : VideoRecommendBinder() {
        override fun onItemClick(info: VideoDetailInfo) {
            this@RecommendTitleBinder.onRecommendClick(info)
        }
    }

}
