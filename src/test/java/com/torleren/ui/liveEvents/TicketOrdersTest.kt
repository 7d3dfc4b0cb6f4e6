package com.torleren.ui.liveEvents

import com.torleren.ui.ScreenDriver
import android.view.View
import com.torleren.base.app.ServiceLocator
import com.torleren.component_list.R
import com.torleren.ui.course.LearnScreens
import com.torleren.ui.liveEvents.ticket.TicketOrderListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.StandInServer

/** Ticket orders (job 46): an unpaid order is listed awaiting payment and the user closes it. */
@RunWith(RobolectricTestRunner::class)
class TicketOrdersTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = ScreenDriver.startServer()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun anUnpaidOrderIsListedAndClosed() {
        ScreenDriver.signIn()
        ServiceLocator.orderApi.createAlipayOrder("6011", 2, null, 601).execute()
        val orderId = server.store().table("orders").last().get("id").asInt

        val activity = Robolectric.buildActivity(TicketOrderListActivity::class.java).setup().get()
        assertTrue(LearnScreens.textsWhenShown(activity, "Awaiting payment").contains("思享大会·杭州站 普通票"))
        activity.findViewById<View>(R.id.tv_doClose).performClick()
        assertTrue(LearnScreens.textsWhenShown(activity, "Closed").contains("Closed"))
        assertEquals(2, server.store().find("orders", "id", orderId).get("status").asInt)
    }
}
