package com.torleren.ui.videoPlayer.liveDetail

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonObject
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.component_live.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.welcome.StartDriver
import org.junit.After
import org.junit.Assert.assertEquals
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

/** Red envelopes: the first grab wins the prize, a second grab of the same envelope does not. */
@RunWith(RobolectricTestRunner::class)
class GrabEnvelopeDialogFragmentTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(18080, 0, Paths.get("stubs/server/seed.json"))
        StartDriver.useStandInServer()
        server.store().table("red_envelopes").add(JsonObject().apply {
            addProperty("id", "9001"); addProperty("aid", 301); addProperty("money", "8.8"); addProperty("stock", 1)
            addProperty("title", "直播专享券"); addProperty("explain", "购课立减"); addProperty("price", 8); addProperty("page", "")
        })
        ServiceLocator.userHolder.updateUser(ServiceLocator.userApi.login("13800000001", "pass1234").blockingGet().content)
    }

    @After
    fun stop() {
        ServiceLocator.userHolder.updateUser(null)
        server.stop()
    }

    private fun grab(activity: FragmentActivity, tag: String): View {
        val dialog = GrabEnvelopeDialogFragment().apply { model = RedEnvelopeModel("9001", "8.8") }
        dialog.showNow(activity.supportFragmentManager, tag)
        val root = dialog.requireView()
        assertEquals("8.8", root.findViewById<TextView>(R.id.tv_CoverPrice).text.toString())
        ScreenDriver.idleUntil { root.width > 0 }
        ScreenDriver.tap(root.findViewById(R.id.cl_envelope))
        val end = System.currentTimeMillis() + 10_000
        while (root.findViewById<View>(R.id.cl_envelope).visibility == View.VISIBLE && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return root
    }

    @Test
    fun firstGrabWinsAndTheSecondDoesNot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val won = grab(activity, "first")
        assertEquals(View.VISIBLE, won.findViewById<View>(R.id.cl_ticket).visibility)
        assertEquals("直播专享券", won.findViewById<TextView>(R.id.tv_ticketType).text.toString())
        assertEquals("8元", won.findViewById<TextView>(R.id.tv_price).text.toString())

        val lost = grab(activity, "second")
        assertEquals(View.VISIBLE, lost.findViewById<View>(R.id.cl_notPrize).visibility)
        assertEquals("很遗憾，没有抢到红包", lost.findViewById<TextView>(R.id.tv_notSummary).text.toString())
    }
}
