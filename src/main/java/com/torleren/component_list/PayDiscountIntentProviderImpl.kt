/*
 * Exposes a CouponIntentFactory through an ARouter provider registered at
 * "/payDiscount/iProvider", whose only job is to build the Intent for CouponChooseActivity.
 */
package com.torleren.component_list

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.CouponIntentFactory
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.ui.coupon.CouponChooseActivity

/**
 * 支付折扣（优惠券）界面 Provider 实现
 */
@Route(path = "/payDiscount/iProvider")
class PayDiscountIntentProviderImpl : IProvider, CouponIntentFactory {

    /**
     * Nothing is set up when ARouter initializes the provider, and the class keeps no state.
     */
    override fun init(context: Context?) {
    }

    override fun createCouponIntent(
        context: Context,
        id: Int,
        type: String,
        price: Float,
        usableCoupon: UsableCoupon?,
        coupon: Coupon?
    ): Intent {
        // All six arguments, including the nullable usableCoupon and coupon, pass unchanged to
        // CouponChooseActivity.createIntent.
        return CouponChooseActivity.createIntent(context, id, type, price, usableCoupon, coupon)
    }
}
