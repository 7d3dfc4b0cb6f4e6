/*
 * Holds one course purchase while the dialog's views are recreated. The course, pretreatment data
 * and starting coupon persist, while the pay panel is rebuilt each time a binding is attached. The
 * coupon, pay-type and binding accessors read through the current panel and return null when none
 * is attached.
 */
package com.torleren.ui.course.buy

import androidx.activity.result.ActivityResultCaller
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.component_course.databinding.DialogBuyCourseBinding

/**
 * 购买课程会话
 */
internal class BuyCourseSession(private val course: Course, private val pretreatmentCourse: PretreatmentCourse, private var coupon: UsableCoupon?) {
    // 新面板的优惠券取自替换前的面板
    private var payPanel: BuyCoursePayPanel? = null
        set(value) {
            value?.initCoupon(resolveCoupon())
            field = value
        }

    private fun resolveCoupon(): UsableCoupon? {
        return payPanel?.getSelectedUsableCoupon() ?: coupon
    }

    private fun updateCoupon(value: UsableCoupon?) {
        coupon = resolveCoupon()
        payPanel?.setUsableCoupon(value)
    }

    fun refresh() = payPanel?.bind()

    fun getCoupon(): Coupon? = payPanel?.selectedCoupon

    fun getCourse(): Course {
        return course
    }

    fun getPayType(): String? = payPanel?.getPayTypeSelector()?.selectPayType

    fun getBinding(): DialogBuyCourseBinding? = payPanel?.getBinding()

    fun createCourseLauncher(owner: ActivityResultCaller): (() -> Unit)? {
        return payPanel?.let {
            // The coupon launcher is registered at call time, and null is returned when no panel
            // is attached. The returned lambda launches with the course id paired with "course".
            val launcher = it.registerCouponLauncher(owner)
            return {
                launcher.launch(getCourse().id to "course")
            }
        }
    }

    fun setCoupon(value: Coupon?) {
        payPanel?.setCoupon(value)
    }

    fun attachBinding(value: DialogBuyCourseBinding?) {
        payPanel = value?.let { BuyCoursePayPanel(it, getCourse(), pretreatmentCourse) }
    }
}
