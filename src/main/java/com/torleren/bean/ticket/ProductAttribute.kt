/*
 * Parcelable ticket-type attributes; price_type picks a discount kind from the TYPE_* constants,
 * and its default 0 matches none of them.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 票种属性
 */
@Parcelize
data class ProductAttribute(
    val deadline: String? = null,
    val mainTitle: String? = null,
    val halfTitle: String? = null,
    /**
     * 优惠类型，取值见 TYPE_* 常量
     */
    val price_type: Int = 0,
) : Parcelable {


    /**
     * Values run 1 to 4; nothing here checks price_type against them.
     */
    companion object {
        /**
         * 满减
         */
        const val TYPE_MAN_JIAN = 1
        /**
         * 折扣
         */
        const val TYPE_DA_ZHE = 2
        /**
         * 立减
         */
        const val TYPE_DING_E = 3
        /**
         * 兑换
         */
        const val TYPE_DUI_HUAN = 4
    }
}
