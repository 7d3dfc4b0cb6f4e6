package com.torleren.bean.live

/**
 * 函数: 直播竖屏点赞弹窗model
 */
data class LiveVerticalLikeModel(var content:String = "")
