package com.torleren.binding.pay

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The price shown when buying a course, a bundle or VIP: the recommended coupon is chosen, and what is paid never drops below zero. */
@RunWith(RobolectricTestRunner::class)
class CouponPriceBindingTest {
    private val context = RuntimeEnvironment.getApplication()
    private val couponRow = FrameLayout(context)
    private val couponPrice = TextView(context)
    private val recommend = TextView(context)
    private val price = TextView(context)

    private fun binding(amount: Float) = object : CouponPriceBinding(couponRow, couponPrice, recommend, price) {
        override val price: Float = amount
    }

    @Test
    fun recommendedCouponIsTakenOffAndThePriceStopsAtZero() {
        val small = Coupon(id = 1, price = 30f, recommend = 1)
        val large = Coupon(id = 2, price = 150f)
        val pay = binding(100f)
        pay.setUsableCoupon(UsableCoupon(coupon = listOf(large, small)))

        assertEquals(small, pay.selectedCoupon)
        assertEquals("￥70.00", price.text.toString())
        assertEquals(View.VISIBLE, recommend.visibility)

        pay.setCoupon(large)
        assertEquals(0f, pay.payPrice)
        assertEquals("￥0.00", price.text.toString())
        assertEquals(View.GONE, recommend.visibility)

        pay.setCoupon(null)
        assertEquals("￥100.00", price.text.toString())
    }

    @Test
    fun freePurchaseHidesTheCouponRow() {
        binding(0f).bind()
        assertEquals(View.GONE, couponRow.visibility)
    }
}
