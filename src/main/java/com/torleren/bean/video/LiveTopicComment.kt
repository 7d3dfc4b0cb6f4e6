/*
 * Extends BaseComment with a like count, like and ownership flags, and an optional quoted comment.
 */
package com.torleren.bean.video

data class LiveTopicComment(
    var like_num: Int = 0,
    var is_like: Int = 0,
    var myself: Int = 0, //	是否为自己（1 是）
    var quote: BaseComment? = null
) : BaseComment() {

    /**
     * Only is_like == 1 reads as liked; setting writes 1 or 0 back.
     */
    var isLiked: Boolean
        get() = is_like == 1
        set(value) {
            is_like = if (value) 1 else 0
        }

    val isMySelf: Boolean
        get() = myself == 1
}
