package com.torleren.ui.liveEvents

import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import android.view.View
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.ui.course.LearnScreens
import com.torleren.ui.liveEvents.ticket.TicketOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Ticket orders: an unpaid order is listed awaiting payment and the user closes it. */
@RunWith(RobolectricTestRunner::class)
class TicketOrdersTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun anUnpaidOrderIsListedAndClosed() {
        ScreenDriver.signIn()
        ServiceLocator.orderApi.createAlipayOrder("6011", 2, null, 601).execute()
        val orderId = rule.server.store().table("orders").last().get("id").asInt

        val activity = Robolectric.buildActivity(TicketOrderListActivity::class.java).setup().get()
        assertTrue(LearnScreens.textsWhenShown(activity, "Awaiting payment").contains("思享大会·杭州站 普通票"))
        ScreenDriver.tap(activity.findViewById<View>(R.id.tv_doClose))
        assertTrue(LearnScreens.textsWhenShown(activity, "Closed").contains("Closed"))
        assertFalse(activity.findViewById<View>(R.id.tv_doClose).isShown)
        assertEquals(2, rule.server.store().find("orders", "id", orderId).get("status").asInt)
    }
}
