package com.torleren.ui.course

import android.view.View
import androidx.fragment.app.DialogFragment
import com.torleren.base.app.ServiceLocator
import com.torleren.component_course.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.course.audio.player.CourseAudioPlayerActivity
import com.torleren.ui.vip.VipServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Buying a course with a coupon: the player's buy bar opens the dialog with the price and the coupon, and paying leaves an unpaid order. */
@RunWith(RobolectricTestRunner::class)
class CourseBuyTest {
    @get:Rule
    val rule = VipServerRule()

    @Test
    fun theBuyDialogShowsPriceAndCouponAndTheOrderWithTheChosenCouponStaysUnpaid() {
        // the course is free for a while no more
        rule.table("courses").first { it.get("id").asInt == 204 }.addProperty("limit_free", 0)
        val course = ServiceLocator.courseApi().getCourseDetail(204).execute().body()!!.content!!
        val intent = CourseAudioPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), course, 0, 0)
        val player = Robolectric.buildActivity(CourseAudioPlayerActivity::class.java, intent).setup().visible().get()
        ScreenDriver.tap(player.findViewById<View>(R.id.tv_gotoBuy))
        ScreenDriver.idleUntil { player.supportFragmentManager.findFragmentByTag("BuyCourseDialogFragment") != null }
        val dialog = player.supportFragmentManager.findFragmentByTag("BuyCourseDialogFragment") as DialogFragment
        rule.pump(1)
        val texts = ScreenDriver.texts(dialog.requireView())
        // the course's coupon counts against the course's own price
        assertTrue(texts.containsAll(listOf("十个朝代的兴衰", "￥29.00", "Coupon ×1")))

        // the coupon row opens the picker; the coupon chosen there takes its 10 off
        ScreenDriver.tap(dialog.requireView().findViewById(R.id.fl_coupon))
        pickCoupon(player, "课程立减券")
        assertTrue(ScreenDriver.texts(dialog.requireView()).containsAll(listOf("10元", "￥19.00")))
        ScreenDriver.tap(dialog.requireView().findViewById(R.id.rb_aliPay))
        ScreenDriver.tap(dialog.requireView().findViewById(R.id.tv_gotoPay))
        rule.pump(2)
        val order = rule.table("orders").single()
        assertEquals(listOf("204", "C701", "19.0", "0"), listOf("product_id", "coupon_id", "total_amount", "status").map { order.get(it).asString })
    }
}
