/*
 * Describes a user's VIP membership state, equity list and profile details, and exposes vipstatus
 * through VipStatusObject.
 */
package com.torleren.bean.vip.newVip

import com.torleren.bean.VipStatusObject

/**
 * vipstatus, mid, member_icon and msg have no defaults and must be passed; equity defaults to
 * empty but may still be null.
 */
data class NewVipFeaturedStatus(
    val equity: List<NewVipFeaturedStatusEquity>? = emptyList(),
    override val vipstatus: Int,
    val etime: String = "",
    val mid: Int,
    val member_icon: String?,
    val type: Int = 0,
    val headimgurl: String = "",
    val name: String = "",
    val msg: String?,
    val status: Int = 0
) : VipStatusObject
