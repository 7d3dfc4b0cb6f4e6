/*
 * Extends BaseComment with video fields, an optional quoted comment and a flag marking the user's
 * own comment.
 */
package com.torleren.bean.video

class VideoCommentDetail(
    var video_id: Int = 0,
    var title: String? = null,
    var cover: String? = null,
    val advertising: Advertising? = null,
    var quote: BaseComment? = null,
    /**
     * 是否是自己的评论。
     */
    var myself: Int = 0
) : BaseComment() {
    /**
     * Only 1 counts as own; 0 (default) or any other value gives false.
     */
    fun isMySelf(): Boolean = myself == 1
}
