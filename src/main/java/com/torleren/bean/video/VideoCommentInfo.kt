/*
 * Groups a title, a comment count and a nullable list of video comments; the count is set
 * separately from the list.
 */
package com.torleren.bean.video

data class VideoCommentInfo(
    var title: String? = null,
    var comment_num: Int = 0,
    var detail: List<VideoCommentDetail>? = null
)
