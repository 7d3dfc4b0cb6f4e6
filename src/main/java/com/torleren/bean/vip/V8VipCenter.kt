package com.torleren.bean.vip

/**
 * 新的vip中心的JSON Bean实体对象
 *
 * @param consecutivemonthly VIP第一个tab第一个菜单项名称
 * @param consecutivemonthlyurl VIP第一个tab第一个菜单项的跳转地址
 * @param introduce VIP介绍界面顶部卡片的介绍文本
 * @param prompt 提示标志
 */
data class V8VipCenter(
    val user: User?,
    val privilegeall: List<VipLevel>?,
    val uptalks: List<PrivilegeBig>?,
    val giftbag: List<VipGift>?,
    val privilege: String?,
    val introduce: String?,
    val consecutivemonthly: String?,
    val consecutivemonthlyurl: String?,
    val prompt: Int,
    val unionmembers: List<UnionMembersBean>?
)
