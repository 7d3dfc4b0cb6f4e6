/*
 * Launches the coupon picker and maps its reply to a Result of chosen coupon and usable coupons.
 * The input pair becomes the factory's two leading arguments. The price, usable list and current
 * selection are read from the bound selector at launch, not at construction.
 */
package com.torleren.binding.pay

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.CouponIntentFactory
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon


// 选择优惠券
class CouponResultContract(private val discountBinding: CouponSelector) : ActivityResultContract<Pair<Int, String>, Result<Coupon?, UsableCoupon?>>() {

    /**
     * The intent comes from a CouponIntentFactory looked up through ARouter by path, so the picker
     * screen is supplied by that routed provider.
     */
    override fun createIntent(context: Context, input: Pair<Int, String>): Intent =
            (ARouter.getInstance().build("/payDiscount/iProvider").navigation() as CouponIntentFactory).createCouponIntent(
                    context,
                    input.first,
                    input.second,
                    discountBinding.price,
                    discountBinding.usableCoupon,
                    discountBinding.selectedCoupon
            )

    override fun parseResult(resultCode: Int, intent: Intent?): Result<Coupon?, UsableCoupon?> {
        //可用返回的优惠券
        val defaultCoupon = intent?.getParcelableExtra<UsableCoupon>("usableCoupon")
        // Counts as a pick only when the code is RESULT_OK and an intent came back. Otherwise the
        // chosen coupon is null.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            // Even on RESULT_OK the first Result argument is false when the "detail" extra is
            // missing.
            val coupon = intent.getParcelableExtra<Coupon>("detail")
            // 指定优惠券
            Result(
                    coupon != null,
                    coupon,
                    defaultCoupon
            )
        } else {
            // 放弃使用优惠券
            Result(
                    false,
                    null,
                    defaultCoupon
            )
        }
    }
}
