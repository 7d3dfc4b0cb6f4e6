package com.torleren.bean.vip

/**
 * VIP特权bean
 */
data class VipPrivilege(
    val id: Int,
    val name: String,
    val cover: String,
    val summary: String,
    val description: String?,
    val process: String?,
    val mid: Int
)
