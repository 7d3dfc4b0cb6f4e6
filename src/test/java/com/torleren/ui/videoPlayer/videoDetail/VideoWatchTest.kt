package com.torleren.ui.videoPlayer.videoDetail

import android.content.Intent
import android.view.View
import com.torleren.base.app.ServiceLocator
import com.torleren.component_video.R
import com.torleren.ui.pay.VideoPlayPayHintActivity
import com.torleren.ui.vip.VipServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Watching a video: buying it. */
@RunWith(RobolectricTestRunner::class)
class VideoWatchTest {
    @get:Rule
    val rule = VipServerRule()

    @Test
    fun buyingAVideoByAlipayLeavesAnUnpaidOrder() {
        val detail = ServiceLocator.videoApi.getVideoDetail(6).execute().body()!!.content!!.info!!
        val intent = Intent(RuntimeEnvironment.getApplication(), VideoPlayPayHintActivity::class.java)
            .putExtra("id", detail.id).putExtra("title", detail.title).putExtra("detail", detail.video_payment)
        val activity = Robolectric.buildActivity(VideoPlayPayHintActivity::class.java, intent).setup().get()
        assertTrue(rule.texts(activity).any { it.contains("19.90") })

        activity.findViewById<View>(R.id.tv_aliPay).performClick()
        activity.findViewById<View>(R.id.tv_buyNow).performClick()
        rule.pump()

        val order = rule.table("orders").single()
        assertEquals("video", order.get("product_type").asString)
        assertEquals(6, order.get("product_id").asInt)
        assertEquals(0, order.get("status").asInt)
    }
}
