package com.torleren.binding.pay

import android.widget.TextView
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.ProductAttribute
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.viewModel.formatYuanFloat
import kotlin.math.max

/**
 * Holds the coupons usable for one purchase and the one chosen among them, and works out what
 * is paid; [bind] shows it.
 */
abstract class CouponSelector {

    /** The price before any coupon. */
    abstract val price: Float

    /** The coupons that the server offers for this purchase. */
    var usableCoupon: UsableCoupon? = null
        private set

    /** The chosen coupon, or null when none is used. */
    var selectedCoupon: Coupon? = null
        private set

    /** What the chosen coupon takes off the price, or null without one. */
    val discountPrice: Float?
        get() = selectedCoupon?.let { it.getRealOffPrice(price) ?: it.price }

    /** What is paid: the price less the discount, never below zero. */
    val payPrice: Float
        get() = max(price - (discountPrice ?: 0f), 0f)

    abstract fun bind()

    /** Starts from [coupons] with their recommended coupon chosen, without showing it yet. */
    fun initCoupon(coupons: UsableCoupon?) {
        usableCoupon = coupons
        selectedCoupon = coupons?.recommendCoupon
    }

    /** The usable coupons, or null while none have arrived. */
    fun getSelectedUsableCoupon(): UsableCoupon? = usableCoupon

    /** New usable coupons from the server: their recommended coupon is chosen and shown. */
    fun setUsableCoupon(coupons: UsableCoupon?) {
        initCoupon(coupons)
        bind()
    }

    fun setCoupon(coupon: Coupon?) {
        selectedCoupon = coupon
        bind()
    }

    /**
     * Registers the coupon picker; its answer replaces the usable coupons it sends back and the
     * choice. Register before the caller starts, as every Activity Result launcher must be.
     */
    fun registerCouponLauncher(caller: ActivityResultCaller): ActivityResultLauncher<Pair<Int, String>> =
        caller.registerForActivityResult(CouponResultContract(this)) { result ->
            result.usableCoupon?.let { usableCoupon = it }
            selectedCoupon = result.coupon
            bind()
        }

    /**
     * Shows the discount of the chosen coupon (or its member title) in [view]; without one, how
     * many coupons can be used, after the text [label].
     */
    protected fun showCouponPrice(view: TextView, coupons: List<Coupon>?, attribute: ProductAttribute?, discount: Float?, @StringRes label: Int) {
        view.text = when {
            attribute?.mainTitle != null -> attribute.mainTitle
            discount != null -> "-" + discount.formatYuanFloat(1f)
            coupons.isNullOrEmpty() -> view.context.getString(label)
            else -> view.context.getString(label) + " ×" + coupons.size
        }
    }
}
