package com.torleren.ui.videoPlayer.videoDetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleren.app.AddCommentDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.component_video.R
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.pay.VideoPlayPayHintActivity
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoHintFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.vip.VipServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ScreenDriver.tap
import java.time.Duration

/** Watching a video (jobs 19 to 22): playing it, its preview and pay hint, favourite and comment, buying it. */
@RunWith(RobolectricTestRunner::class)
class VideoWatchTest {
    @get:Rule
    val rule = VipServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the video page through the route the app's lists use, with the video's id. */
    private fun openVideo(id: Int): IjkVideoDetailActivity {
        return Robolectric.buildActivity(IjkVideoDetailActivity::class.java, routeIntent("/video/gateway") { withInt("id", id) }).setup().get()
    }

    private fun <F : Fragment> find(manager: FragmentManager, type: Class<F>): F? {
        for (f in manager.fragments) {
            if (type.isInstance(f)) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    @Test
    fun aFreeVideoPlaysFromTheServer() {
        val page = openVideo(1)
        idleUntil { texts(page.window.decorView).contains("组织为什么会失灵") }
        idleUntil { find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)?.view != null }

        find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)!!.view!!
            .findViewById<View>(com.torleren.component_media.R.id.iv_play).performClick()

        val render = find(page.supportFragmentManager, BaseRenderFragment::class.java)!!
        idleUntil { render.playState.value == 5 }
        assertEquals(612000, render.mediaController.duration)
    }

    @Test
    fun aVideoPausedAtFortySecondsOpensThereAgain() {
        fun play(page: IjkVideoDetailActivity): BaseRenderFragment<*> {
            idleUntil { find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)?.view != null }
            tap(find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)!!.view!!.findViewById(com.torleren.component_media.R.id.iv_play))
            val render = find(page.supportFragmentManager, BaseRenderFragment::class.java)!!
            idleUntil { render.playState.value == 5 }
            return render
        }
        val first = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, routeIntent("/video/gateway") { withInt("id", 1) }).setup().visible()
        val render = play(first.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40))
        // a tap on the video shows its controls; the stand-in player draws no picture, so the video shows neither image nor word
        val video = render.requireView()
        assertTrue("video not shown with a size: $video", video.isShown && video.width > 0 && video.height > 0)
        video.performClick()
        tap(find(first.get().supportFragmentManager, AccessoryVideoControllerPortraitFragment::class.java)!!.requireView().findViewById(R.id.iv_play))
        idleUntil { render.playState.value == 6 }
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, routeIntent("/video/gateway") { withInt("id", 1) }).setup().visible().get()
        assertEquals(40, play(again).mediaController.currentPosition / 1000)
    }

    @Test
    fun aPaidVideoStopsAfterItsPreviewAndOffersTheVideo() {
        val page = openVideo(6)
        idleUntil { find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)?.view != null }
        find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)!!.view!!
            .findViewById<View>(com.torleren.component_media.R.id.iv_play).performClick()
        val render = find(page.supportFragmentManager, BaseRenderFragment::class.java)!!
        idleUntil { render.playState.value == 5 }

        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        val hint = find(page.supportFragmentManager, LimitVideoHintFragment::class.java)
        assertTrue(hint != null && hint.isAdded)
        assertTrue(!render.mediaController.isPlaying)
        assertEquals("购买后可观看完整内容", hint!!.view!!.findViewById<TextView>(R.id.tv_hint).text.toString())

        hint.view!!.findViewById<View>(R.id.tv_recommendBuy).performClick()
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(VideoPlayPayHintActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteAndCommentReachTheServer() {
        val page = openVideo(1)
        idleUntil { texts(page.window.decorView).contains("组织为什么会失灵") }

        page.findViewById<View>(R.id.rb_favorite).performClick()
        idleUntil { ServiceLocator.userHolder.user != null && rule.server.store().rel("favVideo", 1001).contains(1) }

        page.findViewById<View>(R.id.tv_addComment).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AddCommentDialog
        dialog.findViewById<TextView>(com.torleren.component_base.R.id.ed_input)!!.text = "讲得清楚"
        dialog.findViewById<View>(com.torleren.component_base.R.id.tv_send)!!.performClick()
        idleUntil { rule.table("comments").any { it.get("content").asString == "讲得清楚" && it.get("video_id").asInt == 1 } }
    }

    @Test
    fun buyingAVideoByAlipayLeavesAnUnpaidOrder() {
        val detail = ServiceLocator.videoApi.getVideoDetail(6).execute().body()!!.content!!.info!!
        val intent = Intent(app, VideoPlayPayHintActivity::class.java)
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
