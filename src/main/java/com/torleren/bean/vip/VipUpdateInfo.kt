/*
 * Holds VIP display fields; toParcelable passes a caller-given id, title and price to
 * VipPretreatmentPayType.
 */
package com.torleren.bean.vip

data class VipUpdateInfo(
    val icon: String?,
    val price: Float,
    val title: String,
    val brief: String?,
    val expire: String?
) {
    fun toParcelable(id: Int): VipPretreatmentPayType {
        return VipPretreatmentPayType(id, title, price)
    }
}
