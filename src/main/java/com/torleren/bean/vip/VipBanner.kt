/*
 * Gson-mapped banner entry whose free and discount flags are derived from its string amounts.
 */
package com.torleren.bean.vip

import com.google.gson.annotations.SerializedName

data class VipBanner(
    var id: Int = 0,
    var cover: String?,
    var mprice: String?,
    var page: String?,
    var price: String?,
    var title: String?,
    var duration: String?,
    var talker: String?,
    @SerializedName("total_amount")
    var totalAmount: String?,
    var times: String?
) {
    /**
     * True for null, blank or exactly "0"; a value such as "0.00" counts as not free.
     */
    val isFree: Boolean
        get() = totalAmount.isNullOrBlank() || totalAmount == "0"

    /**
     * Any nonblank price other than "0" marks a discount.
     */
    val isDiscounting: Boolean
        get() = !price.isNullOrBlank() && price != "0"
}
