package com.torleren.bean.live

/**
 * 直播简介
 *
 * @property source 直播平台
 * @property url 开发模式时候用到
 * @property channel 房间频道ID
 * @property pvid 凭证ID
 * @property id 视频ID|主播ID
 * @property chat_id ws连接的房间id
 * @property title 视频标题 | 主播名称
 * @property cover 视频封面
 * @property data_time 直播时间描述
 * @property viewcounter 观看总次数
 * @property rnum 当前直播中的主播
 * @property live 是否直播中；0，未开始；-1已生成往期
 * @property only_sale 是否付费
 * @property rtmp 直播流 | 开发用
 * @property stock_url 商品链接
 * @property scene 直播场景
 * @property on_sale 是否允许购买
 */
data class LiveIndexModel(
    val channel: Int = 0,
    val chat_id: String = "",
    val cover: String = "",
    val data_time: String = "",
    val end_time: Int = 0,
    val id: Int = 0,
    val live: Int = 0,
    val on_sale: Int = 0,
    val only_sale: Int = 0,
    val platform: Int = 0,
    val pvid: String = "",
    val rnum: Int = 0,
    val rtmp: String = "",
    val scene: String = "",
    val source: Int = 0,
    val start_time: Int = 0,
    val stock_url: String = "",
    val talkers: String = "",
    val times: String = "",
    val title: String = "",
    val url: String = "",
    val viewcounter: Int = 0
)
