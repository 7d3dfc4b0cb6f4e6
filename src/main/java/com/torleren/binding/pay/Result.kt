package com.torleren.binding.pay

/**
 * What the coupon picker answers: whether a coupon was chosen, the coupon, and the usable
 * coupons that it sends back.
 */
data class Result<C, U>(val selected: Boolean, val coupon: C, val usableCoupon: U)
