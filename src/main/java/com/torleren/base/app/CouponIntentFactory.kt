/*
 * Declares how to build an Intent for using a coupon from an id, type, price and two optional
 * coupon objects; the companion holds string keys named for the coupon type and both coupon
 * objects.
 */
package com.torleren.base.app

import android.content.Context
import android.content.Intent
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon

/**
 * 优惠券
 */
interface CouponIntentFactory {

    /**
     * 生成使用优惠券的意图
     */
    fun createCouponIntent(
        context: Context,
        id: Int,
        type: String,
        price: Float,
        usableCoupon: UsableCoupon?,
        coupon: Coupon?
    ): Intent

    companion object{
        /**
         * 优惠券使用的类型
         */
        const val COUPON_TYPE_KEY = "couponType"

        /**
         * 可用优惠券
         */
        const val USABLE_COUPON_KEY = "usableCoupon"

        /**
         * 优惠券
         */
        const val COUPON_KEY = "coupon"
    }
}
