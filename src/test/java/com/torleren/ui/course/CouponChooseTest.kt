package com.torleren.ui.course

import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import androidx.recyclerview.widget.RecyclerView
import com.torleren.binding.pay.CouponResultContract
import com.torleren.binding.pay.CouponSelector
import com.torleren.component_list.R
import com.torleren.ui.coupon.CouponChooseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.app.Activity

/** Choosing a coupon for a course: the picker lists the user's usable coupons and hands the chosen one back. */
@RunWith(RobolectricTestRunner::class)
class CouponChooseTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun theChosenCouponComesBack() {
        ScreenDriver.signIn()
        val selector = object : CouponSelector() {
            override val price = 49f
            override fun bind() {}
        }
        val contract = CouponResultContract(selector)
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), Pair(202, "course"))
        val activity = Robolectric.buildActivity(CouponChooseActivity::class.java, intent).setup().visible().get()
        choose(activity, "课程立减券")
        assertTrue(activity.isFinishing)
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(result.selected)
        assertEquals(701, result.coupon?.id)
    }
}

/** In the coupon picker, the user taps the row of the coupon named [name] and uses it. */
fun choose(picker: Activity, name: String) {
    LearnScreens.textsWhenShown(picker, name)
    val list = picker.findViewById<RecyclerView>(R.id.baseList_recyclerView)
    ScreenDriver.tap((0 until list.childCount).map(list::getChildAt).first { row -> ScreenDriver.texts(row).any { name in it } })
    ScreenDriver.tap(picker.findViewById(R.id.tv_apply))
}

/** The coupon row of a pay screen opened the picker from [host]: the user uses the coupon named [name], and the picker answers [host]. */
fun pickCoupon(host: Activity, name: String) {
    val request = shadowOf(host).nextStartedActivityForResult
    val picker = Robolectric.buildActivity(CouponChooseActivity::class.java, request.intent).setup().visible().get()
    choose(picker, name)
    shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
}
