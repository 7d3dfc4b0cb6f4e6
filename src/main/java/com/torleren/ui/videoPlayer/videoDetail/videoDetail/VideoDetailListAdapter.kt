/*
 * Keeps one mixed list behind a multi-type adapter for a video detail page: an optional
 * recommended-video list, a comment title marker, an optional no-comment marker and comment
 * entries, some of which are ads. updateRecommend puts the recommendation list and title at the
 * top, and appendComments adds comments after them, so the title stays above comments in either
 * call order. The linkers in init pick a binder from each item's content, and subclasses supply
 * the click and delete-confirmation callbacks the binders forward to.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoDetail

import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.Linker
import com.torleren.bean.video.Advertising
import com.torleren.bean.video.VideoCommentDetail
import com.torleren.bean.video.VideoCommentInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder.AdvertisingCommentBinder
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder.CommentTitleBinder
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder.NoCommentTitleBinder
import com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder.RecommendTitleBinder

abstract class VideoDetailListAdapter(private val detailItems: MutableList<Any> = mutableListOf()) :
    MultiTypeAdapter(detailItems) {

    /**
     * These marker strings are list items themselves, matched by value in indexOf, remove and the
     * String linker.
     */
    private val titleItem = "title"
    private val emptyItem = "empty"

    /**
     * Every List item goes to the recommendation binder, because the class token can only name the
     * erased List type.
     */
    init {
        // 推荐视频
        @Suppress("UNCHECKED_CAST")
        register(List::class.java as Class<List<VideoDetailInfo>>, object : RecommendTitleBinder() {
            override fun onRecommendClick(info: VideoDetailInfo) {
                bindVideoDetail(info)
            }
        })
        // 评论
        register(VideoCommentDetail::class.java).to(CommentBinder(), object : AdvertisingCommentBinder() {
            // Reached only for comments whose advertising is set, since the linker below sends
            // those to index 1.
            override fun onItemClick(detail: VideoCommentDetail) {
                onAdvertisingClick(detail.advertising!!)
            }
        }).withLinker { _, item ->
            if (item.advertising == null) {
                0
            } else {
                1
            }
        }
        // 评论标题
        val binders = arrayOf(CommentTitleBinder(), NoCommentTitleBinder())
        // A string equal to emptyItem shows the no-comment title; titleItem or any other string
        // shows the comment title.
        register(String::class.java).to(*binders).withLinker(object : Linker<String> {

            override fun index(position: Int, item: String): Int {
                if (item == titleItem) {
                    return 0
                } else if (item == emptyItem) {
                    return 1
                }
                return 0
            }
        })
    }

    /**
     * Returns -1 until updateRecommend has added the title marker.
     */
    fun findTitleIndex(): Int {
        return detailItems.indexOf(titleItem)
    }

    /**
     * 添加视频评论。
     * @param isRefresh 是否为刷新。
     * @param videoCommentInfo 需要添加的评论信息。
     * @return 是否还可以加载更多。
     */
    fun appendComments(isRefresh: Boolean, videoCommentInfo: VideoCommentInfo): Boolean {
        if (isRefresh) {
            // 移除已存在的评论详情
            detailItems.removeAll { it is VideoCommentDetail }
            detailItems.remove(emptyItem)
        }
        val details = videoCommentInfo.detail
        if (details == null || details.isEmpty()) {
            // The empty marker is added only when no comments remain, so an empty last page after
            // earlier pages adds nothing.
            if (!detailItems.any { it is VideoCommentDetail } ) {
                detailItems.add(emptyItem)
            }
            notifyDataSetChanged()
            return false
        }
        detailItems.addAll(details)
        // Ad entries are left out of this count. With comment_num 25, two pages of 10 real
        // comments give 20 and return true, and a third page of 5 reaches 25 and returns false.
        val realCommentCount = detailItems.count { it is VideoCommentDetail && it.advertising == null }
        notifyDataSetChanged()
        return realCommentCount != videoCommentInfo.comment_num
    }

    abstract fun bindVideoDetail(info: VideoDetailInfo)
    abstract fun onCommentClick(comment: VideoCommentDetail)
    abstract fun confirmDeleteComment(comment: VideoCommentDetail, onConfirm: () -> Unit)

    abstract fun onAdvertisingClick(advertising: Advertising)

    /**
     * 根据视频信息更新推荐视频。
     */
    fun updateRecommend(info: VideoDetailInfo) {
        // 移除已存在的推荐列表
        detailItems.removeAll { it is List<*> }
        detailItems.remove(titleItem)
        // With no recommendation, the title goes at index 0 and sits directly above the comments.
        val recommend = info.recommend
        if (recommend != null) {
            //有推荐的数据，显示推荐的数据列表
            detailItems.add(0, recommend)
            //添加标题
            detailItems.add(1, titleItem)
        } else {
            //没有推荐的数据，显示标题
            detailItems.add(0, titleItem)
        }
        notifyDataSetChanged()
    }

    /**
     * 统计评论数量。
     */
    fun countComments(): Int {
        // Unlike the count in appendComments, this count includes ad entries.
        return detailItems.count { it is VideoCommentDetail }
    }

    /**
     * Deletion waits for the subclass to call onConfirm, then removes the comment at its position
     * at that moment and redraws the whole list.
     */
    private inner class CommentBinder : com.torleren.ui.videoPlayer.videoDetail.videoDetail.binder.CommentBinder() {

        override fun onReply(detail: VideoCommentDetail) {
            onCommentClick(detail)
        }

        override fun onDelete(detail: VideoCommentDetail) {
            confirmDeleteComment(detail) {
                val indexOf = detailItems.indexOf(detail)
                detailItems.removeAt(indexOf)
                adapter.notifyDataSetChanged()
            }
        }

    }

}
