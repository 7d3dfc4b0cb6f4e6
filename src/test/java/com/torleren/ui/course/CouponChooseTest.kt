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

/** Choosing a coupon for a course (job 31): the picker lists the user's usable coupons and hands the chosen one back. */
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
        val activity = Robolectric.buildActivity(CouponChooseActivity::class.java, intent).setup().get()
        LearnScreens.textsWhenShown(activity, "课程立减券")

        activity.findViewById<RecyclerView>(R.id.baseList_recyclerView).getChildAt(0).performClick()
        activity.findViewById<android.view.View>(R.id.tv_apply).performClick()
        assertTrue(activity.isFinishing)
        val result = contract.parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        assertTrue(result.selected)
        assertEquals(701, result.coupon?.id)
    }
}
