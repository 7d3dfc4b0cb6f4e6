package com.torleren.bean.live

/**
 * 广告数据模型
 * @property id 广告id
 * @property page 广告位置。首页为：index
 * @property cover 广告封面地址
 * @property ftype 跳转方式。url/scheme
 * @property title 广告名字
 */
data class LiveAdvertisingModel(
    val id: Int = 0,
    val page: String = "",
    val cover: String = "",
    val ftype: String = "",
    val title: String = "",
)
