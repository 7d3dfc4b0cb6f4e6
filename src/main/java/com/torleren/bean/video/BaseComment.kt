package com.torleren.bean.video

import com.torleren.bean.VipStatusObject

/**
 * 评论
 */
open class BaseComment(
        var comment_id: Int = 0,
        var content: String? = null,//评论内容
        var create_time: String? = null,//评论时间
        var username: String? = null,//用户名
        var headimgurl: String? = null,//用户头像
        val mid: Int = 0,
        /**
         * 成员头像皮肤。
         */
        val member_icon: String? = null,
        override val vipstatus: Int = 0) : VipStatusObject
