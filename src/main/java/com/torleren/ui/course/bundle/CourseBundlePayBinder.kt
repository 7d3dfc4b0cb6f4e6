/*
 * Drives the bundle payment screen. It gives the coupon views to CouponPriceBinding, using the
 * bundle's total as the price. It keeps a payment method selector over the WeChat, Alipay and
 * channel options, and lists the bundle's courses. bindDiscount fills the discount line and the
 * course rows. createBuyAction registers the coupon launcher and returns the action that starts
 * it.
 */
package com.torleren.ui.course.bundle

import android.app.Activity
import androidx.activity.result.ActivityResultCaller
import com.torleren.bean.course.CourseBundle
import com.torleren.binding.pay.CompoundPaymentController
import com.torleren.binding.pay.CouponPriceBinding
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseBundlePayBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.view.asyncinflater.ViewBinderInjector

class CourseBundlePayBinder(private val host: Activity, private val binding: ActivityCourseBundlePayBinding, private val bundle: CourseBundle) : CouponPriceBinding(binding.couponLayout, binding.couponPrice, binding.couponRecommend, binding.price) {

    private val payMethodSelector = CompoundPaymentController(true, ChannelFlavorFeaturesInterface.BuyCourseBundle::class.java, binding.payType, binding.weChatPay, binding.aliPay, binding.channelPay)

    /**
     * Read on every access from the bundle passed to the constructor, so the coupon logic prices
     * against class_total_amount.
     */
    override val price: Float get() = bundle.class_total_amount

    fun getBundle(): CourseBundle = bundle

    fun getSelectedPayMethod(): String? = payMethodSelector.selectPayType

    fun bindDiscount() {
        binding.discounting.text = host.getString(R.string.courseBundlePay_discounting, bundle.discount)
        ViewBinderInjector.injectAsync(binding.content, bundle.detail?.asList(), CourseBundlePayItemBinder())
    }

    fun createBuyAction(caller: ActivityResultCaller): () -> Unit {
        val activityResultLauncher = registerCouponLauncher(caller)
        return {
            // The launch input pairs the bundle id with the fixed tag "course_list".
            activityResultLauncher.launch(getBundle().id to "course_list")
        }
    }

}
