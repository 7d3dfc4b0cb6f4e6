package com.torleren.ui.videoPlayer.videoDetail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.app.AddCommentDialog
import com.torleren.base.app.ServiceLocator
import com.torleren.component_video.R
import com.torleren.ui.ScreenDriver
import com.torleren.ui.ScreenDriver.routeIntent
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.pay.VideoPlayPayHintActivity
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoHintFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.vip.VipServerRule
import com.torleren.ui.vip.detail.VipRightCenterActivity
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
import java.time.Duration

/** Watching a video: playing it, its preview and pay hint, favourite and comment, buying it. */
@RunWith(RobolectricTestRunner::class)
class VideoWatchTest {
    @get:Rule
    val rule = VipServerRule()

    private val app = RuntimeEnvironment.getApplication()

    /** Opens the video page through the route the app's lists use, with the video's id. */
    private fun openVideo(id: Int): IjkVideoDetailActivity {
        return Robolectric.buildActivity(IjkVideoDetailActivity::class.java, routeIntent("/video/gateway") { withInt("id", id) }).setup().visible().get()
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
        // The player sits at the top, the screen's width at 16:9, above the details and the toolbar.
        val player = page.findViewById<View>(com.torleren.component_media.R.id.videoDetail_qCloudVideoView_master)
        assertEquals(listOf(0, 0, 720, 405), listOf(player.left, player.top, player.width, player.height))
        assertEquals(1280, page.findViewById<View>(com.torleren.component_media.R.id.fl_video_toolbarContainer_bottom).bottom)

        tap(find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)!!.view!!
            .findViewById(com.torleren.component_media.R.id.iv_play))

        val render = find(page.supportFragmentManager, BaseRenderFragment::class.java)!!
        idleUntil { render.playState.value == 5 }
        assertEquals(612000, render.mediaController.duration)

        // a touch on the playing video shows its title bar, whose speed button offers the speeds
        ScreenDriver.touchPicture(render.requireView())
        tap(find(page.supportFragmentManager, AccessoryVideoTitleBarPortraitFragment::class.java)!!.requireView().findViewById(R.id.iv_speed))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_speed_1_5))
        assertEquals(1.5f, render.progressController.progress)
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
        // a touch on the video shows its controls
        ScreenDriver.touchPicture(render.requireView())
        tap(find(first.get().supportFragmentManager, AccessoryVideoControllerPortraitFragment::class.java)!!.requireView().findViewById(R.id.iv_play))
        idleUntil { render.playState.value == 6 }
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(IjkVideoDetailActivity::class.java, routeIntent("/video/gateway") { withInt("id", 1) }).setup().visible().get()
        assertEquals(40, play(again).mediaController.currentPosition / 1000)
    }

    /** Plays the video of [page] past its preview; the player stops and shows its limit hint, whose view this answers. */
    private fun hintAfterPreview(page: IjkVideoDetailActivity): View {
        idleUntil { find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)?.view != null }
        tap(find(page.supportFragmentManager, PlayerStateAccessoryFragment::class.java)!!.view!!
            .findViewById(com.torleren.component_media.R.id.iv_play))
        val render = find(page.supportFragmentManager, BaseRenderFragment::class.java)!!
        idleUntil { render.playState.value == 5 }

        repeat(200) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        val hint = find(page.supportFragmentManager, LimitVideoHintFragment::class.java)
        assertTrue(hint != null && hint.isAdded)
        assertTrue(!render.mediaController.isPlaying)
        return hint!!.requireView()
    }

    @Test
    fun aPaidVideoStopsAfterItsPreviewAndOffersTheVideo() {
        val page = openVideo(6)
        val hint = hintAfterPreview(page)
        assertEquals("购买后可观看完整内容", hint.findViewById<TextView>(R.id.tv_hint).text.toString())

        tap(hint.findViewById(R.id.tv_recommendBuy))
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(VideoPlayPayHintActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun aVipOnlyVideoOffersTheVipPlanToJoin() {
        val page = openVideo(4)
        val join = hintAfterPreview(page).findViewById<TextView>(R.id.tv_recommendBuy)
        // the cheapest of the server's VIP plans, as the server offers it
        assertEquals("开通月度会员 30元", join.text.toString())

        tap(join)
        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(VipRightCenterActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun favouriteAndCommentReachTheServer() {
        val page = openVideo(1)
        idleUntil { texts(page.window.decorView).contains("组织为什么会失灵") }

        tap(page.findViewById(R.id.rb_favorite))
        idleUntil { ServiceLocator.userHolder.user != null && rule.server.store().rel("favVideo", 1001).contains(1) }

        tap(page.findViewById(R.id.tv_addComment))
        send("讲得清楚")
        idleUntil { rule.table("comments").any { it.get("content").asString == "讲得清楚" && it.get("video_id").asInt == 1 } }

        // From the comment rows, the viewer replies to another's comment and deletes their own.
        tap(commentRow(page, "案例讲得很清楚。").findViewById(R.id.iv_reply))
        send("同意")
        idleUntil { rule.table("comments").any { it.get("content").asString == "同意" && it.get("reply_to")?.asInt == 801 } }
        commentRow(page, "同意")
        tap(commentRow(page, "第二个案例很有共鸣。").findViewById(R.id.tv_delete))
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        idleUntil { rule.table("comments").none { it.get("comment_id").asInt == 802 } }
    }

    /** Writes [text] in the comment dialog that is showing and sends it. */
    private fun send(text: String) {
        val dialog = ShadowDialog.getLatestDialog() as AddCommentDialog
        dialog.findViewById<TextView>(com.torleren.component_base.R.id.ed_input)!!.text = text
        dialog.findViewById<View>(com.torleren.component_base.R.id.tv_send)!!.performClick()
    }

    /** The row of the comment [content], once the viewer has scrolled the details list down to the comments. */
    private fun commentRow(page: IjkVideoDetailActivity, content: String): View {
        val list = page.findViewById<RecyclerView>(com.torleren.component_base.R.id.baseList_recyclerView)
        idleUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.children.any { content in texts(it) }
        }
        return list.children.first { content in texts(it) }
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
