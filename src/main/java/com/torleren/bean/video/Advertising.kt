package com.torleren.bean.video

/**
 * 轮播占位广告、无人操作广告
 */
data class Advertising(
        val button: String? = null, // 按钮名称
        val page: String? = null,   // 打开页面
        val content: String? = null
)
