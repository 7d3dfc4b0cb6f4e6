/*
 * A comment shown in a notification, holding its author, quoted text, quote and video ids, and a
 * link. It exposes its id through IdGetter and an observable delete flag through DeleteMode.
 */
package com.torleren.bean.video

import androidx.databinding.ObservableBoolean
import com.torleren.bean.DeleteMode
import com.torleren.bean.IdGetter
import com.torleren.bean.user.BaseUser

/**
 * 通知中的评论.
 */
data class NotifyComment(
    override var id: Int = 0,
    var content: String? = null,
    var method: String? = null,
    var link: String? = null,
    var create_time: String? = null,
    var user: BaseUser? = null,
    var quote: String? = null,
    var quote_id: Int = 0,
    var video_id: Int = 0
) : DeleteMode, IdGetter {

    /**
     * Marks the backing field transient, so serializers that honor it skip this flag, which starts
     * false.
     */
    @Transient
    override val delete: ObservableBoolean = ObservableBoolean(false)

    /**
     * String values that tell a video comment from a topic comment.
     */
    companion object {
        /**
         * 视频评论.
         */
        const val VIDEO_COMMENT = "comment"

        /**
         * 话题评论.
         */
        const val TOPIC_VIDEO_COMMENT = "topicComment"
    }

}
