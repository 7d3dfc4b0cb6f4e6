package com.torleren.ui.vip

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.preference.PreferenceManager
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.component_list.R
import com.torleren.ui.vip.pay.DialogSelectPayTypeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.nio.file.Paths
import java.time.Duration

/** Buying VIP from the pay dialog: the order is made on the server and, the payment app answering unpaid, stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class VipPayTest {
    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = StandInServer.start(18080, 18081, Paths.get("stubs/server/seed.json"))
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString("debug_host", "http://127.0.0.1:18080/").putString("debug_old_host", "http://127.0.0.1:18080/").commit()
        val user = ServiceLocator.userApi.login("13800000001", "pass1234").blockingGet().content
        ServiceLocator.userHolder.updateUser(user)
    }

    @After
    fun stop() = server.stop()

    private fun pump() = repeat(40) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }

    @Test
    fun buyingVipByAlipayLeavesAnUnpaidOrder() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DialogSelectPayTypeActivity::class.java)
            .putExtra("detail", VipPretreatmentPayType(3, "年度会员", 258f))
        val activity = Robolectric.buildActivity(DialogSelectPayTypeActivity::class.java, intent).setup().get()
        pump()
        activity.findViewById<View>(R.id.tv_aliPay).performClick()
        pump()

        val order = server.store().table("orders").single()
        assertEquals("member", order.get("product_type").asString)
        assertEquals("year", order.get("plan").asString)
        assertEquals(0, order.get("status").asInt)
        assertFalse(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
