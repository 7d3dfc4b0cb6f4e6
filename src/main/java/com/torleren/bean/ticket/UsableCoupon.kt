/*
 * Parcelable pair of usable and disabled coupon lists, with a recommended pick and an emptiness
 * check.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UsableCoupon(val coupon: List<Coupon>? = null, val disabled_coupon: List<Coupon>? = null) : Parcelable {

    companion object {
        /**
         * 直播
         */
        const val LIVE = "activity"

        /**
         * 课程包
         */
        const val COURSE_BUNDLE = "course_list"

        /**
         * 课程
         */
        const val COURSE = "course"

        /**
         * 会员
         */
        const val VIP = "member"
    }

    /**
     * First usable coupon whose recommend equals 1, or null if none matches or the list is null.
     */
    val recommendCoupon: Coupon?
        get() = coupon?.firstOrNull { it.recommend == 1 }

    /**
     * A null list counts as empty here.
     */
    fun isEmpty() = coupon.isNullOrEmpty() && disabled_coupon.isNullOrEmpty()
}
