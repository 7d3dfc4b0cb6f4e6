package com.torleren.ui.videoPlayer.verticalLive

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleren.base.app.ServiceLocator
import com.torleren.component_live.R
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.shownView
import com.torleren.ui.ScreenDriver.signIn
import com.torleren.ui.ScreenDriver.startServer
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ScreenDriver.wholeOnScreen
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvExtraMediaViewFragment
import com.torleren.ui.videoPlayer.verticalLive.liveDetail.ChatRoomFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The vertical room: a portrait live and a replay play in it, a sent comment reaches the
 * chat server and the list, where it shows light on the room's black, and likes reach the server.
 */
@RunWith(RobolectricTestRunner::class)
class VerticalLiveDetailActivityTest {
    private val server = startServer().also { System.setProperty("polyv.chat", "ws://127.0.0.1:${it.chatPort()}/chat") }
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        System.clearProperty("polyv.chat")
        ServiceLocator.userHolder.updateUser(null)
        server.stop()
    }

    /** Makes a seed live a portrait Polyv live (its recording the video [recording]) and opens its room as the live's page does. */
    private fun open(id: Int, recording: String = "$id"): VerticalLiveDetailActivity {
        server.store().find("lives", "id", id).apply {
            addProperty("orientation", "portrait"); addProperty("channel", "1900$id"); addProperty("pvid", recording)
        }
        val detail = ServiceLocator.liveApi.getLiveDetail(id).execute().body()!!.content!!
        room = Robolectric.buildActivity(VerticalLiveDetailActivity::class.java, VerticalLiveDetailActivity.buildIntent(app, detail))
            .setup().visible()
        return room.get()
    }

    private lateinit var room: ActivityController<VerticalLiveDetailActivity>

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private inline fun <reified T : Fragment> VerticalLiveDetailActivity.find(): T? =
        all(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.view != null }

    @Test
    fun aSentCommentReachesTheChatServerAndShowsInTheList() {
        signIn()
        val activity = open(301)
        send(activity, "讲得真好")
        // the message shows light on the room's black, after the sender's name
        val row = shownView(activity.find<ChatRoomFragment>()!!.requireView()) { it is TextView && it.text.endsWith("讲得真好") } as TextView
        assertTrue(wholeOnScreen(row) && Color.luminance(row.currentTextColor) > 0.5f)
    }

    private fun send(activity: VerticalLiveDetailActivity, comment: String) {
        idleUntil { activity.chatRoomClient.chatManager.onlineCount > 0 }
        tap(activity.findViewById(R.id.ll_sendComment))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.torleren.component_base.R.id.ed_input).setText(comment)
        tap(dialog.findViewById(com.torleren.component_base.R.id.tv_send))

        idleUntil { server.store().table("polyv_messages").any { it.get("content").asString == comment } }
        idleUntil { texts(activity.find<ChatRoomFragment>()!!.requireView()).any { it.endsWith(comment) } }
    }

    /** A moderator's clear-screen empties the room's chat list. */
    @Test
    fun aModeratorsClearScreenEmptiesTheChatList() {
        signIn()
        val activity = open(301)
        send(activity, "讲得真好")
        val moderator = OkHttpClient().newWebSocket(
            Request.Builder().url("ws://127.0.0.1:${server.chatPort()}/chat").build(), object : WebSocketListener() {})
        moderator.send(JSONObject().put("method", "join_room").put("room_id", "polyv_1900301").toString())
        moderator.send(
            JSONObject().put("method", "message").put("room_id", "polyv_1900301").put("type", "polyv").put("channel", "message")
                .put("event", "REMOVE_HISTORY").put("message", JSONObject().put("EVENT", "REMOVE_HISTORY").toString()).toString()
        )
        idleUntil { texts(activity.find<ChatRoomFragment>()!!.requireView()).none { it.endsWith("讲得真好") } }
        moderator.close(1000, null)
    }

    /** Turned, the room holds one player, and its chat list still shows a sent comment. */
    @Test
    fun aTurnedRoomKeepsOnePlayerAndItsChat() {
        signIn()
        open(301)
        val activity = room.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, all(activity.supportFragmentManager).count { it is BasePolyvExtraMediaViewFragment })
        send(activity, "再讲一遍")
    }

    /** Back in the comment box first leaves its emoji panel for the keyboard, then closes the box. */
    @Test
    fun backLeavesTheCommentBoxsEmojiPanelThenClosesIt() {
        signIn()
        val activity = open(301)
        tap(activity.findViewById(R.id.ll_sendComment))
        val dialog = ShadowDialog.getLatestDialog()
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        dialog.onBackPressed()
        assertFalse(dialog.isShowing)
    }

    /** A viewer's likes fly up over the room at once (its heart layout has a size), and reach the server in one request five seconds after the last. */
    @Test
    fun likesFlyUpAndReachTheServer() {
        val activity = open(301)
        idleUntil { activity.find<VerticalLivingFragment>() != null && activity.playState() == 5 }
        val like = activity.findViewById<View>(R.id.cl_live)
        tap(like)
        tap(like)
        assertEquals("2", activity.findViewById<TextView>(R.id.tv_likeNum).text.toString())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        idleUntil { server.store().find("lives", "id", 301).get("likes")?.asInt == 2 }
    }

    /** The state that the room's Polyv player reports (5: playing). */
    private fun VerticalLiveDetailActivity.playState() = find<BasePolyvExtraMediaViewFragment>()?.renderFragment?.playState?.value

    @Test
    fun theLiveAndAReplayPlayInTheVerticalRoom() {
        val living = open(301)
        idleUntil { living.find<VerticalLivingFragment>() != null && living.playState() == 5 }
        server.store().find("lives", "id", 303).addProperty("price", 0)
        val replay = open(303, recording = "1")
        // Robolectric's network is mobile data, so the replay waits for a tap on play.
        idleUntil { replay.find<VerticalLiveReplayFragment>() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertNotEquals(5, replay.playState())
        tap(shownView(replay.window.decorView, R.id.iv_play))
        idleUntil { replay.playState() == 5 }
    }
}
