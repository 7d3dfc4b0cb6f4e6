package com.torleren.ui.liveDetail

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.google.gson.JsonObject
import com.torleren.base.app.SdkInitializer
import com.torleren.base.app.ServiceLocator
import com.torleren.component_liveproxy.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.startServer
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.liveDetail.pay.LivePlayPayHintActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date

/** A coming live opens through the gateway on its page, which tells its start, and the reserve button books it on the server. */
@RunWith(RobolectricTestRunner::class)
class V8LiveDetailActivityTest {
    private val server = startServer()
    private val app = RuntimeEnvironment.getApplication()
    private val router = SdkInitializer.router // the routes, as the app's start sets them up

    @After
    fun stop() {
        ServiceLocator.userHolder.updateUser(null)
        server.stop()
    }

    private fun signIn() =
        ServiceLocator.userHolder.updateUser(ServiceLocator.userApi.login("13800000001", "pass1234").blockingGet().content)

    /** Opens the gateway for a live and returns the screen it starts. */
    private fun openGateway(id: Int): Intent {
        Robolectric.buildActivity(LiveDetailProxyActivity::class.java, Intent(app, LiveDetailProxyActivity::class.java).putExtra("id", id)).setup()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun reservingAComingLiveBooksItOnTheServer() {
        signIn()
        server.store().find("lives", "id", 302).remove("questionnaire") // a live that asks nothing first
        val intent = openGateway(302)
        assertEquals(V8LiveDetailActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(V8LiveDetailActivity::class.java, intent).setup().visible().get()
        assertTrue(texts(activity.window.decorView).contains("睡个好觉"))
        val start = SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(server.store().startMillis + 1440 * 60_000L))
        assertEquals("距离${start}直播开始还剩", activity.findViewById<TextView>(R.id.tv_time).text.toString())
        val button = activity.findViewById<TextView>(R.id.tv_v8Submit)
        assertEquals(activity.getString(R.string.liveDetailLiveItem_submit), button.text.toString())
        // Its label stands out from the button's colour.
        assertNotEquals((button.background as ColorDrawable).color, button.currentTextColor)

        tap(button)
        idleUntil { server.store().rel("reserve", 1001).contains(302) }
        idleUntil { button.text.toString() == activity.getString(R.string.liveDetailLiveItem_submitCancel) }
    }

    @Test
    fun anUnboughtPaidLiveAsksToPayBeforeBooking() {
        signIn()
        server.store().find("lives", "id", 302).addProperty("price", 9.9)
        val activity = Robolectric.buildActivity(V8LiveDetailActivity::class.java, openGateway(302)).setup().visible().get()

        tap(activity.findViewById(R.id.tv_v8Submit))
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LivePlayPayHintActivity::class.java.name, next.component!!.className)
        assertTrue(server.store().rel("reserve", 1001).isEmpty())
    }

    @Test
    fun anExchangeSpendsAVoucherAndBooksTheLive() {
        signIn()
        server.store().find("lives", "id", 302).addProperty("exchange", 1)
        server.store().find("lives", "id", 302).remove("questionnaire")
        val voucher = JsonObject().apply { addProperty("id", 9); addProperty("uid", 1001); addProperty("status", 0); addProperty("title", "直播兑换券") }
        server.store().table("vip_tickets").add(voucher)
        val activity = Robolectric.buildActivity(V8LiveDetailActivity::class.java, openGateway(302)).setup().visible().get()

        tap(activity.findViewById(R.id.tv_v8Submit))
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogV8LiveDetailExchange") as V8LiveDetailExchangeDialogFragment
        tap(dialog.requireView().findViewById(com.torleren.component_live.R.id.tv_determine))

        idleUntil { server.store().rel("reserve", 1001).contains(302) }
        assertEquals(1, voucher.get("status").asInt)
    }

    @Test
    fun withNoVoucherTheExchangeOffersTheLiveForSaleAndItsOrderStaysUnpaid() {
        signIn()
        server.store().find("lives", "id", 302).apply { addProperty("exchange", 1); addProperty("price", 9.9); remove("questionnaire") }
        val activity = Robolectric.buildActivity(V8LiveDetailActivity::class.java, openGateway(302)).setup().visible().get()

        tap(activity.findViewById(R.id.tv_v8Submit))
        val exchange = activity.supportFragmentManager.findFragmentByTag("DialogV8LiveDetailExchange") as V8LiveDetailExchangeDialogFragment
        tap(exchange.requireView().findViewById(com.torleren.component_live.R.id.tv_buy))
        val pay = exchange.childFragmentManager.findFragmentByTag("DialogLiveExchangePayFragment") as LiveExchangePayDialogFragment
        tap(pay.requireView().findViewById(com.torleren.component_live.R.id.tv_aliPay))
        idleUntil { server.store().table("orders").isNotEmpty() }
        assertEquals(0, server.store().table("orders").single().get("status").asInt)
    }
}
