package com.torleren.ui.course

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.torleren.ui.ScreenDriver
import com.google.gson.JsonObject
import com.torleren.component_list.R
import com.torleren.ui.course.bundle.CourseBundleActivity
import com.torleren.ui.course.bundle.CourseBundlePayActivity
import com.torleren.ui.welcome.StartDriver
import com.torleren.base.app.SdkInitializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.torleren.ui.vip.VipServerRule

/** Course bundles: the bundle's page lists its courses, and buying it leaves an unpaid order at the bundle's price. */
@RunWith(RobolectricTestRunner::class)
class CourseBundleTest {
    @get:Rule
    val rule = VipServerRule()

    @Before
    fun addACourse() {
        // a second course of category 2 makes the category's bundle (id 1002): 49 + 51, at 80%
        rule.table("courses").add(JsonObject().apply {
            addProperty("id", 205); addProperty("title", "走出焦虑"); addProperty("media_type", "audio"); addProperty("cat_id", 2)
            addProperty("talker_id", 1); addProperty("price", "51.00"); add("lesson", com.google.gson.JsonArray())
        })
    }

    private fun openedFrom(host: Activity): android.content.Intent = shadowOf(host).nextStartedActivity

    @Test
    fun theBundleListsItsCoursesAndBuyingItLeavesAnUnpaidOrder() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SdkInitializer.router.build("/courseBundle/gateway").withInt("id", 1002).navigation(host)
        StartDriver.pump(1)
        val intent = openedFrom(host)
        assertEquals(CourseBundleActivity::class.java.name, intent.component!!.className)
        val bundle = Robolectric.buildActivity(CourseBundleActivity::class.java, intent).setup().get()
        val texts = LearnScreens.textsWhenShown(bundle, "走出焦虑")
        assertTrue(texts.containsAll(listOf("心理课程合集", "情绪自救手册", "走出焦虑")))

        ScreenDriver.tap(bundle.findViewById<View>(R.id.tv_buy))
        val pay = Robolectric.buildActivity(CourseBundlePayActivity::class.java, openedFrom(bundle)).setup().get()
        StartDriver.pump(1)
        // the bundle is sold at 80% of its courses' price: a rate of 8 tenths
        assertEquals("At 8.0/10 of the full price", pay.findViewById<TextView>(R.id.tv_discounting).text.toString())
        ScreenDriver.tap(pay.findViewById<View>(R.id.rb_aliPay))
        ScreenDriver.tap(pay.findViewById<View>(R.id.tv_gotoBuy))
        StartDriver.pump(2)

        val order = rule.table("orders").single()
        assertEquals("bundle", order.get("product_type").asString)
        assertEquals(1002, order.get("product_id").asInt)
        assertEquals(80.0, order.get("total_amount").asDouble, 0.001)
        assertEquals(0, order.get("status").asInt)
    }
}
