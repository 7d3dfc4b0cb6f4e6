package com.torleren.bean.launcher

/**
 * Home页面获取的通知数据格式.
 *
 * @param activity 活动
 * @param subscribe 订阅
 */
data class HomeNotification(
    var activity: String? = null,
    var subscribe: String? = null
)
