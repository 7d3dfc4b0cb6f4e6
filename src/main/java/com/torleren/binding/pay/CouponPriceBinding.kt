/*
 * Shows the coupon row and the payable price from the state held by CouponSelector (price,
 * usableCoupon, selectedCoupon, discountPrice). bind() reads that state afresh each time, so call
 * it again after the selection changes. Overrides must call super.
 */
package com.torleren.binding.pay

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.CallSuper

import com.torleren.component_base.R
import com.torleren.viewModel.formatYuanFloat


import kotlin.math.max

/**
 * 优惠券价格绑定器
 **/
abstract class CouponPriceBinding(
    private val flCoupon: ViewGroup,
    private val tvCouponPrice: TextView,
    private val tvCouponRecommend: View,
    private val tvPrice: TextView
) : CouponSelector() {

    @CallSuper
    override fun bind() {
        // A zero price hides the whole coupon row and shows the price unchanged.
        if (price == 0f) {
            flCoupon.visibility = View.GONE
            tvPrice.text = price.formatYuanFloat()
        } else {
            flCoupon.visibility = View.VISIBLE
            // The row cannot be tapped when there is no usable coupon data or it is empty.
            flCoupon.isEnabled = !(usableCoupon?.isEmpty() ?: true)
            val diffPrice = discountPrice
            showCouponPrice(tvCouponPrice, usableCoupon?.coupon, selectedCoupon?.productAttribute, diffPrice, R.string.pay_coupon)
            //是否推荐
            tvCouponRecommend.visibility = if ((selectedCoupon?.recommend ?: 0) == 1) View.VISIBLE else View.GONE
            // Clamped at zero: a price of 10 with a discount of 12 shows 0, and a null discount
            // shows the full price.
            tvPrice.text = max(price - (diffPrice ?: 0f), 0f).formatYuanFloat()
        }
    }
}
