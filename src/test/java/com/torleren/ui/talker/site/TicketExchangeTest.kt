package com.torleren.ui.talker.site

import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.component_liveproxy.R
import com.torleren.ui.course.LearnScreens
import com.torleren.ui.talker.BuyTicketNewActivity
import com.torleren.ui.welcome.StartDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Exchanging a ticket with a VIP voucher (job 47): the chosen voucher is spent and the ticket's order is made. */
@RunWith(RobolectricTestRunner::class)
class TicketExchangeTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun aChosenVoucherBuysTheTicket() {
        ScreenDriver.signIn()
        rule.server.store().table("vip_tickets").add(JsonObject().apply {
            addProperty("id", 71); addProperty("uid", 1001); addProperty("title", "VIP兑换券"); addProperty("status", 0)
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), BuyTicketNewActivity::class.java)
            .putExtra("id", GotoSiteDetailSection(id = 601)).putExtra("ticketId", Ticket(id = "6012"))
        val controller = Robolectric.buildActivity(BuyTicketNewActivity::class.java, intent).setup()
        val activity = controller.get()
        LearnScreens.textsWhenShown(activity, "VIP兑换券")

        activity.findViewById<RecyclerView>(R.id.rv_content).getChildAt(0).performClick()
        activity.findViewById<View>(R.id.tv_select).performClick()
        StartDriver.pump(2)
        assertTrue(activity.isFinishing)
        assertEquals(1, rule.server.store().find("vip_tickets", "id", 71).get("status").asInt)
        assertTrue(rule.server.store().table("orders").any { it.get("ticket_id")?.asString == "6012" && it.get("status").asInt == 1 })
    }
}
