/*
 * Holds one membership level's display, price and privilege data, and can reduce it to a payment
 * object.
 */
package com.torleren.bean.vip

data class VipLevel(
    val id: Int,
    //名称
    val name: String,
    //图片
    val img: String,
    //价格
    val price: Float,
    val phase: String?,
    val page: String?,
    //特权
    val enjoy: List<PrivilegeAll>?,
    //基础
    val basic: List<PrivilegeAll>?,
    val talksprivilege: List<Any>?
) {
    /**
     * Passes only id, name and price; all other fields are dropped.
     */
    fun toParcelable()= VipPretreatmentPayType(id, name, price)
}
