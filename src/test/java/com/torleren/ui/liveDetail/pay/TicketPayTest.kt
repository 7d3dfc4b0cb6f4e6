package com.torleren.ui.liveDetail.pay

import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.component_live.R
import com.torleren.ui.ServerRule
import com.torleren.ui.course.LearnScreens
import com.torleren.ui.talker.site.detail.SelectSessionActivity
import com.torleren.ui.welcome.StartDriver
import com.torleren.util.kotlin.ViewClickThrottle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Buying tickets: the picked session and count go to the ticket pay screen, whose Alipay order stays unpaid on the server. */
@RunWith(RobolectricTestRunner::class)
class TicketPayTest {
    @get:Rule
    val rule = ServerRule(signIn = true)

    private fun payScreenForTwoTickets(): ActivityController<TicketPayActivity> {
        val intent = SelectSessionActivity.createIntent(RuntimeEnvironment.getApplication(), GotoSiteDetailSection(id = 601))
        val sessions = Robolectric.buildActivity(SelectSessionActivity::class.java, intent).setup().get()
        LearnScreens.textsWhenShown(sessions, "思享大会·杭州站")
        sessions.findViewById<ViewGroup>(R.id.ll_tickets).getChildAt(1).performClick()
        sessions.findViewById<View>(R.id.iv_add).performClick()
        sessions.findViewById<View>(R.id.tv_next).performClick()

        val payIntent = shadowOf(sessions).nextStartedActivity
        assertEquals(TicketPayActivity::class.java.name, payIntent.component!!.className)
        return Robolectric.buildActivity(TicketPayActivity::class.java, payIntent).setup()
    }

    @Test
    fun twoPickedTicketsLeaveAnUnpaidOrder() {
        val pay = payScreenForTwoTickets().get()
        StartDriver.pump(1)
        pay.findViewById<RadioButton>(R.id.rb_aliPay).isChecked = true
        pay.findViewById<View>(R.id.tv_pay).performClick()
        StartDriver.pump(2)

        val order = rule.table("orders").single()
        assertEquals("6012", order.get("ticket_id").asString)
        assertEquals(2, order.get("num").asInt)
        assertEquals(0, order.get("status").asInt)
        assertFalse(pay.isFinishing)
    }

    @Test
    fun aClosedPayScreenLeavesNoButtonWithTheClickThrottle() {
        val pay = payScreenForTwoTickets()
        val payButton = pay.get().findViewById<View>(R.id.tv_pay)
        pay.pause().stop().destroy()
        assertFalse(ViewClickThrottle.viewClickStates.containsKey(payButton))
    }
}
