/*
 * Supplies list diffing for coupons: two entries count as the same item when their codes match,
 * and that includes two null codes.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.ticket.Coupon

class CouponDiffCallback(oldList: List<Coupon>, newList: List<Coupon>) :
    BaseDiffCallback<Coupon>(oldList, newList) {

    override fun isSameItem(oldItem: Coupon?, newItem: Coupon?): Boolean = oldItem?.code == newItem?.code
}
