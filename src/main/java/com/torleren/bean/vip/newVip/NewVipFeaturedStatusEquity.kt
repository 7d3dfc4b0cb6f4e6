package com.torleren.bean.vip.newVip

/**
 * 特权列表
 */
data class NewVipFeaturedStatusEquity(
    val name: String = "",
    val page: String = "",
    val title: String = "",
    val type: Int = 1
)
