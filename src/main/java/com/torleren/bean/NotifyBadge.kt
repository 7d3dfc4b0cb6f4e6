/*
 * Holds two notice counters, both defaulting to zero.
 */
package com.torleren.bean

data class NotifyBadge(
    var notice_comment_num: Int = 0,
    var notice_num: Int = 0,
)
