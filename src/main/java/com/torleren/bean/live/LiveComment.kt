package com.torleren.bean.live

/**
 * 直播间中的评论
 *
 * @property id 评论的服务器id
 * @property uid 用户的 id
 * @property mid 主讲老师(主播) id
 * @property username 评论用户昵称
 * @property msg 评论的内容
 * @property create_time 添加评论的时间，以秒为单位的Unix时间戳(Unix timestamp)
 * @property headimgurl 用户头像地址
 */
data class LiveComment(
    val id: Int = 0,
    val uid: Int = 0,
    val mid: Int = 0,
    val username: String? = null,
    val msg: CharSequence? = null,
    val create_time: Long = 0L, // s, not ms
    val headimgurl: String? = null
)
