package com.torleren.ui.talker.site

import com.torleren.ui.ServerRule
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.component_liveproxy.R
import com.torleren.ui.course.LearnScreens
import com.torleren.ui.talker.site.detail.SelectSessionActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The session picker's count: it stays between one and the tickets left, and a sold-out ticket can't be picked. */
@RunWith(RobolectricTestRunner::class)
class SessionPickerTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun countStaysBetweenOneAndTheTicketsLeft() {
        val tickets = rule.server.store().find("events", "id", 601).getAsJsonArray("tickets")
        tickets[0].asJsonObject.addProperty("stock", 0)
        tickets[1].asJsonObject.addProperty("stock", 2)
        val intent = SelectSessionActivity.createIntent(RuntimeEnvironment.getApplication(), GotoSiteDetailSection(id = 601))
        val activity = Robolectric.buildActivity(SelectSessionActivity::class.java, intent).setup().get()
        LearnScreens.textsWhenShown(activity, "思享大会·杭州站")
        val rows = activity.findViewById<ViewGroup>(R.id.ll_tickets)
        val count = activity.findViewById<TextView>(R.id.tv_buyNumber)

        rows.getChildAt(0).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_buy).visibility)
        val soldOutBox = rows.getChildAt(0).findViewById<CheckBox>(R.id.cb_use)
        soldOutBox.performClick()
        assertEquals(false, soldOutBox.isChecked)

        rows.getChildAt(1).performClick()
        assertEquals("1", count.text.toString())
        activity.findViewById<View>(R.id.iv_add).performClick()
        assertEquals("2", count.text.toString())
        assertEquals("Total 1198.0", activity.findViewById<TextView>(R.id.tv_price).text.toString())
        activity.findViewById<View>(R.id.iv_add).performClick()
        assertEquals("2", count.text.toString())
        assertEquals("Not enough tickets left", ShadowToast.getTextOfLatestToast())

        repeat(2) { activity.findViewById<View>(R.id.iv_remove).performClick() }
        assertEquals("1", count.text.toString())
    }
}
