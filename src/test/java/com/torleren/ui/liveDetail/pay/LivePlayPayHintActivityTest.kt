package com.torleren.ui.liveDetail.pay

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torleren.base.app.ServiceLocator
import com.torleren.component_live.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.startServer
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The pay hint of a paid live offers the server's cheapest VIP plan and makes an order for that live, which the payment app leaves unpaid. */
@RunWith(RobolectricTestRunner::class)
class LivePlayPayHintActivityTest {
    private val server = startServer()

    @After
    fun stop() {
        ServiceLocator.userHolder.updateUser(null)
        server.stop()
    }

    @Test
    fun buyingALiveLeavesAnUnpaidOrderForIt() {
        ServiceLocator.userHolder.updateUser(ServiceLocator.userApi.login("13800000001", "pass1234").blockingGet().content)
        val live = ServiceLocator.liveApi.getLiveDetail(303).execute().body()!!.content!!
        val intent = Intent(RuntimeEnvironment.getApplication(), LivePlayPayHintActivity::class.java)
            .putExtra("id", live.id).putExtra("title", live.title).putExtra("detail", live.livePay)
        val activity = Robolectric.buildActivity(LivePlayPayHintActivity::class.java, intent).setup().visible().get()
        assertTrue(texts(activity.window.decorView).contains("大模型这一年"))
        assertEquals(activity.getString(R.string.livePlayPayHint_joinVip, "月度会员 30元"), activity.findViewById<TextView>(R.id.tv_buy).text.toString())

        tap(activity.findViewById(R.id.tv_noneVipBuy))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_payType).visibility)
        tap(activity.findViewById(R.id.tv_aliPay))

        idleUntil { server.store().table("orders").isNotEmpty() }
        val order = server.store().table("orders").single()
        assertEquals("live", order.get("product_type").asString)
        assertEquals(303, order.get("product_id").asInt)
        assertEquals(0, order.get("status").asInt)
    }
}
