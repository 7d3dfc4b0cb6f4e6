/*
 * Defines the status codes that select which coupon list each page shows: unused, used or expired.
 */
package com.torleren.ui.liveEvents.coupon

/**
 * 优惠券常量
 */
interface CouponConstants {
    companion object {

        /**未使用*/
        const val TAB_UNUSED = 0

        /**已使用*/
        const val TAB_USED = 1

        /**已过期*/
        const val TAB_EXPIRED = 2
    }
}
