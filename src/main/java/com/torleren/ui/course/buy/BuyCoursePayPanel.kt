/*
 * Binds the buy-course dialog's coupon and payment views. The coupon and amount views go to the
 * coupon-price base class, the course title is set on bind, and the price used is the pretreatment
 * total rather than the course's own amount. One payment controller over the three radio buttons
 * is built per panel. Whenever its selection changes, the chosen coupon is kept only if it allows
 * the newly selected pay type; otherwise it is cleared.
 */
package com.torleren.ui.course.buy

import android.view.View
import android.widget.RadioButton
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.binding.pay.CompoundPaymentController
import com.torleren.binding.pay.CouponPriceBinding
import com.torleren.component_course.databinding.DialogBuyCourseBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface

internal class BuyCoursePayPanel(
    private val binding: DialogBuyCourseBinding,
    private val course: Course,
    private val pretreatmentCourse: PretreatmentCourse
) : CouponPriceBinding(
    binding.flCoupon,
    binding.tvCouponPrice,
    binding.tvCouponRecommend,
    binding.tvTotalAmount
) {
    private val payTypeSelector: CompoundPaymentController<RadioButton> =
        CompoundPaymentController(
            true,
            ChannelFlavorFeaturesInterface.BuyCourse::class.java,
            binding.tvPayType,
            binding.rbWeChatPay,
            binding.rbAliPay,
            binding.rbChannelPay
        ).also {
            // The divider is hidden when the controller's isExclusive is true and shown otherwise.
            binding.vDiv2.visibility = if (it.isExclusive) View.GONE else View.VISIBLE

            // 切换支付方式后，若当前优惠券不支持该支付方式则清除
            it.setOnCheckedListener {
                // A null coupon also reaches setCoupon(null), so the listener clears the coupon
                // even when nothing was selected.
                selectedCoupon.let { coupon ->
                    if (coupon != null && coupon.isAllowedPayType(getPayTypeSelector().selectPayType)) {
                        //NOP
                    } else {
                        setCoupon(null)
                    }
                }
            }
        }

    override fun bind() {
        super.bind()
        binding.tvTitle.text = course.title
    }

    override val price: Float
        get() = pretreatmentCourse.total_amount

    fun getPayTypeSelector(): CompoundPaymentController<RadioButton> = payTypeSelector
    fun getBinding(): DialogBuyCourseBinding = binding
}
