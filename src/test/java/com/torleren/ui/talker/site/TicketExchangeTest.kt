package com.torleren.ui.talker.site

import com.torleren.ui.ScreenDriver
import com.torleren.ui.ServerRule
import android.view.View
import android.view.ViewGroup
import com.torleren.ui.talker.site.detail.SelectSessionActivity
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.torleren.bean.site.GotoSiteDetailSection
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

/** Exchanging a ticket with a VIP voucher: the session picker offers the exchange to a user holding a voucher; the chosen voucher is spent and the ticket's order is made. */
@RunWith(RobolectricTestRunner::class)
class TicketExchangeTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun aChosenVoucherBuysTheTicket() {
        ScreenDriver.signIn()
        /** The session picker of event 601 with its second ticket (VIP席位) picked. */
        fun picked(): SelectSessionActivity {
            val picker = Robolectric.buildActivity(SelectSessionActivity::class.java, SelectSessionActivity.createIntent(RuntimeEnvironment.getApplication(), GotoSiteDetailSection(id = 601))).setup().visible().get()
            LearnScreens.textsWhenShown(picker, "思享大会·杭州站")
            ScreenDriver.tap(picker.findViewById<ViewGroup>(R.id.ll_tickets).getChildAt(1))
            return picker
        }
        assertFalse(picked().findViewById<View>(R.id.tv_change).isShown) // no voucher, no exchange

        rule.server.store().table("vip_tickets").add(JsonObject().apply {
            addProperty("id", 71); addProperty("uid", 1001); addProperty("title", "VIP兑换券"); addProperty("status", 0); addProperty("time", "2027-06-30")
        })
        val picker = picked()
        ScreenDriver.tap(picker.findViewById(R.id.tv_change))
        ScreenDriver.idleUntil { shadowOf(picker).peekNextStartedActivity() != null }
        val intent = shadowOf(picker).nextStartedActivity
        assertEquals(BuyTicketNewActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(BuyTicketNewActivity::class.java, intent).setup().visible()
        val activity = controller.get()
        // the voucher shows until when it is valid
        assertTrue(LearnScreens.textsWhenShown(activity, "VIP兑换券").contains("有效期至:2027-06-30"))

        ScreenDriver.tap(activity.findViewById<RecyclerView>(R.id.rv_content).getChildAt(0))
        ScreenDriver.tap(activity.findViewById(R.id.tv_select))
        StartDriver.pump(2)
        assertTrue(activity.isFinishing)
        assertEquals(1, rule.server.store().find("vip_tickets", "id", 71).get("status").asInt)
        assertTrue(rule.server.store().table("orders").any { it.get("ticket_id")?.asString == "6012" && it.get("status").asInt == 1 })
    }
}
