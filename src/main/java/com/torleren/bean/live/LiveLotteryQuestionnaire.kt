package com.torleren.bean.live

/**
 * 直播中的 抽奖/问卷
 *
 * 当前直播页面抽奖调查问卷
 *
 * @property page 链接地址。后台设置
 * @property title eg： 获奖人员
 * @property st_id 调查问卷ID
 * @property surve_status 调查问卷状态，-1：不存在，0：未参与，1：已参与
 */
data class LiveLotteryQuestionnaire(
    val page: String = "",
    val title: String = "",
    val st_id: Int = 0,
    val surve_status: Int = -1
)
