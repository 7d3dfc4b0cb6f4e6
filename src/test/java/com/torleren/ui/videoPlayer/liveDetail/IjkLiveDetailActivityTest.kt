package com.torleren.ui.videoPlayer.liveDetail

import android.Manifest
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import android.widget.TextView
import cn.bingoogolapple.badgeview.BGABadgeAppCompatTextView
import com.google.gson.JsonObject
import com.torleren.base.app.ServiceLocator
import com.torleren.component_live.R
import com.torleren.base.fragment.BaseWebViewFragment
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ScreenDriver.signIn
import com.torleren.ui.ScreenDriver.tap
import com.torleren.ui.ScreenDriver.shownView
import com.torleren.ui.ScreenDriver.touchPicture
import com.torleren.ui.ScreenDriver.texts
import com.torleren.ui.ServerRule
import com.torleren.ui.liveDetail.LiveLotteryQuestionnaireDialog
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemConfirmDialog
import com.torleren.ui.videoPlayer.liveDetail.chatRoom.LiveAskProblemDialog
import com.torleren.ui.videoPlayer.liveDetail.video.IjkLivingAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.PolyvLiveCouldClassPlayerFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.HookupPlatformWebViewFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveChatRoomWebViewFragment
import com.torleren.ui.webview.WebViewActivity
import master.flame.danmaku.ui.widget.DanmakuView
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The landscape live room shows the live in its player, a viewer's chat message
 * reaches the room, its chat tab and comes back as a bullet comment, a viewer asks the speaker a question, the
 * live's red envelope shows, its ads show under their dots and open their page, its partner platform has a tab, and a Polyv room (platform 2) has its question tab and link-mic area.
 */
@RunWith(RobolectricTestRunner::class)
class IjkLiveDetailActivityTest {
    @get:Rule
    val rule = ServerRule(signIn = true, chatPort = 18081)
    private val app = RuntimeEnvironment.getApplication()

    /** Opens the room of the live on air as the live's page does. */
    private fun open(): IjkLiveDetailActivity {
        val info = ServiceLocator.getLiveApi().getLiveDetail(301).execute().body()!!.content!!
        return Robolectric.buildActivity(IjkLiveDetailActivity::class.java, IjkLiveDetailActivity.createIntent(app, info)).setup().visible().get()
    }

    /** Opens the room of the live on air, its stream played by the app's own player (not a Polyv channel), once its player shows. */
    private fun openRoom(): IjkLiveDetailActivity {
        rule.server.store().find("lives", "id", 301).remove("channel")
        val activity = open()
        idleUntil { activity.delegate.fragment is IjkLivingAccessoryMediaViewFragment }
        return activity
    }

    @Test
    fun openingALiveRoomShowsTheLiveInItsPlayer() {
        val activity = openRoom()
        val media = activity.delegate.fragment as IjkLivingAccessoryMediaViewFragment
        assertTrue(media.renderFragment.playConfig.toString().contains("live-301"))
        assertTrue(texts(activity.window.decorView).any { it.contains("年终管理复盘") })
        // Its article tab tells when it began and when it ends (it began 20 minutes ago and runs 120).
        val at = { minutes: Int -> SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(rule.server.store().startMillis + minutes * 60_000L)) }
        assertTrue(texts(activity.window.decorView).any { it.endsWith("${at(-20)} - ${at(100)}") })
        // The player sits at the top, the screen's width at 16:9, and plays the live at a tap on its play button.
        val player = activity.findViewById<View>(R.id.videoDetail_qCloudVideoView_master)
        assertEquals(listOf(0, 0, 720, 405), listOf(player.left, player.top, player.width, player.height))
        tap(shownView(player, R.id.iv_play))
        idleUntil { media.renderFragment.playState.value == 5 }
    }

    @Test
    fun aQuestionForTheSpeakerIsPosted() {
        val activity = openRoom()
        tap(activity.binding.askProblem)
        val dialog = ShadowDialog.getLatestDialog() as LiveAskProblemDialog
        dialog.findViewById<EditText>(R.id.ed_editor)!!.setText("如何做年终复盘？")
        tap(dialog.findViewById(R.id.tv_submit)!!)
        val confirm = ShadowDialog.getLatestDialog() as LiveAskProblemConfirmDialog
        tap(confirm.findViewById(R.id.tv_submit)!!)
        idleUntil { rule.table("reports").any { it.get("problem").asString == "如何做年终复盘？" } }
        // Once the server has kept it, the room tells the viewer that the question was sent.
        idleUntil { ShadowDialog.getLatestDialog().let { it is LiveAskProblemConfirmDialog && it !== confirm && it.isShowing } }
        val sent = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(sent).containsAll(listOf(app.getString(R.string.liveChatRoom_askProblem_title), "如何做年终复盘？")))
        tap(sent.findViewById(R.id.tv_submit))
        assertFalse(sent.isShown)
    }

    /** Writes [text] in the room's comment box, on its last tab (chat, or a Polyv room's questions), and sends it, tapping each once it has its size. */
    private fun sendOnLastTab(activity: IjkLiveDetailActivity, text: String) {
        val press = { view: View -> idleUntil { view.height > 0 }; tap(view) }
        activity.binding.viewPager.currentItem = activity.mAdapter.count - 1
        press(activity.addCommentViewBinding.root)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(com.torleren.component_base.R.id.ed_input).setText(text)
        press(dialog.findViewById(com.torleren.component_base.R.id.tv_send))
    }

    /** Shows the room's tab titled [title], as a user taps it, and gives the web page fragment it holds once it loads its page. */
    private fun <F : BaseWebViewFragment> openTab(activity: IjkLiveDetailActivity, title: String, page: Class<F>): F {
        val strip = activity.binding.tabs.getChildAt(0) as ViewGroup
        tap((0 until strip.childCount).map { strip.getChildAt(it) }.single { title in texts(it) })
        var fragment: F? = null
        idleUntil {
            fragment = activity.supportFragmentManager.fragments.filterIsInstance(page).firstOrNull()
            fragment?.webView?.let { shadowOf(it).lastLoadedUrl } != null
        }
        return fragment!!
    }

    @Test
    fun aChatMessageReachesTheRoomAndItsChatTab() {
        val activity = openRoom()
        sendOnLastTab(activity, "讲得真好")
        idleUntil { rule.table("chat_messages").any { it.get("msg").asString == "讲得真好" && it.get("room_id").asString == "activity_301" } }
        val chat = openTab(activity, app.getString(R.string.livingDetail_comment), LiveChatRoomWebViewFragment::class.java)
        assertTrue(URL(shadowOf(chat.webView).lastLoadedUrl).readText().contains("讲得真好"))
    }

    @Test
    fun thePartnerPlatformOfTheLiveHasItsTab() {
        val tab = openTab(openRoom(), "同步转播", HookupPlatformWebViewFragment::class.java)
        assertTrue(URL(shadowOf(tab.webView).lastLoadedUrl).readText().contains("本场直播在思享讲堂官网同步转播。"))
    }

    @Test
    fun aChatMessageComesBackAsABulletCommentOverThePlayer() {
        val activity = openRoom()
        sendOnLastTab(activity, "弹幕来了")
        val player = activity.delegate.fragment!!.requireView()
        idleUntil { texts(player).any { it.contains("弹幕来了") } }
        val danmaku = (player as ViewGroup).children.filterIsInstance<DanmakuView>().single()
        assertTrue(danmaku.isShown)

        // The bullet-comment switch among the controls over the playing live hides them.
        tap(shownView(player, R.id.iv_play))
        touchPicture(player)
        tap(shownView(player, R.id.cb_danmaku))
        assertFalse(danmaku.isShown)
    }

    /** The live's red envelope shows when its room first opens, and not again when the room is opened once more. */
    @Test
    fun theLivesRedEnvelopeShowsWhenItsRoomFirstOpens() {
        rule.table("red_envelopes").add(JsonObject().apply {
            addProperty("id", "9001"); addProperty("aid", 301); addProperty("money", "8.8"); addProperty("stock", 1)
        })
        val activity = openRoom()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("GrabEnvelopeDialogFragment")?.view != null }
        val envelope = activity.supportFragmentManager.findFragmentByTag("GrabEnvelopeDialogFragment")!!.requireView()
        assertEquals("8.8", envelope.findViewById<TextView>(R.id.tv_CoverPrice).text.toString())

        activity.finish()
        val again = openRoom()
        val end = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > end }
        assertNull(again.supportFragmentManager.findFragmentByTag("GrabEnvelopeDialogFragment"))
    }

    @Test
    fun theLivesLotteryQuestionnaireShowsWhenItsRoomOpens() {
        rule.table("lottery_questionnaires").add(JsonObject().apply {
            addProperty("aid", 301); addProperty("st_id", 7); addProperty("title", "抽奖问卷"); addProperty("page", "http://127.0.0.1:18080/h5/survey/7")
        })
        openRoom()
        idleUntil { ShadowDialog.getLatestDialog() is LiveLotteryQuestionnaireDialog }
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("抽奖问卷"))
    }

    @Test
    fun theLivesAdsShowOverTheRoomWithADotEach() {
        for (id in listOf(61, 62)) rule.table("live_ads").add(JsonObject().apply {
            addProperty("id", id); addProperty("aid", "301"); addProperty("title", "广告$id"); addProperty("page", "http://127.0.0.1:18080/h5/ad/$id")
        })
        val activity = openRoom()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("ad")?.view?.findViewById<ViewGroup>(R.id.ll_point)?.childCount == 2 }
        // the ad on show, under its dots, opens its page
        val banner = activity.supportFragmentManager.findFragmentByTag("ad")!!.requireView().findViewById<ViewPager>(R.id.vp_banner)
        tap(banner.children.single { it.left == banner.scrollX })
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("http://127.0.0.1:18080/h5/ad/6${1 + banner.currentItem % 2}", page.getStringExtra("url"))
    }

    @Test
    fun aPolyvRoomOpensWithItsQuestionTabBadged() {
        rule.server.store().find("lives", "id", 301).remove("private_chat") // a Polyv live with no words of its own for the tab
        val activity = open()
        idleUntil { activity.delegate.fragment is PolyvLiveCouldClassPlayerFragment }
        val strip = activity.binding.tabs.getChildAt(0) as ViewGroup
        val question = strip.getChildAt(activity.mAdapter.count - 1) as BGABadgeAppCompatTextView
        assertEquals(app.getString(R.string.livingDetail_question), question.text.toString())
        // Only the question tab draws a badge bitmap over its title.
        assertTrue(shadowOf(Canvas().also(question::draw)).description.contains("Bitmap"))
        assertFalse(shadowOf(Canvas().also(strip.getChildAt(0)::draw)).description.contains("Bitmap"))
        // The tab tells a viewer who is no member how to ask the live's speaker.
        tap(question)
        idleUntil { texts(activity.window.decorView).contains("向陈默私信提问") }
    }

    /** A question asked on a Polyv room's question tab reaches the others in its room, the speaker among them. */
    @Test
    fun aQuestionOnAPolyvRoomsQuestionTabReachesTheRoom() {
        val heard = CopyOnWriteArrayList<String>()
        val speaker = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:18081/chat").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { heard += text }
        })
        speaker.send(JSONObject().put("method", "join_room").put("room_id", "polyv_1900301").toString())
        idleUntil { heard.any { "join_room" in it } }
        // The question tab's comment box shows to a VIP member (level 16 and up) only.
        rule.server.store().find("users", "mobile", "13800000001").apply { addProperty("mid", 16); addProperty("vipstatus", 1) }
        signIn()
        val activity = open()
        idleUntil { heard.any { "\"LOGIN\"" in it } }
        sendOnLastTab(activity, "复盘从哪里开始？")
        idleUntil { heard.any { "S_QUESTION" in it && "复盘从哪里开始？" in it } }
        speaker.close(1000, null)
    }

    /** Once the speaker opens the stage, a viewer of a Polyv live that takes link-mic raises a hand, which reaches the speaker. */
    @Test
    fun aViewerRaisesAHandWhenTheSpeakerOpensTheStage() {
        rule.server.store().find("lives", "id", 301).addProperty("link_mic", 1)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val heard = CopyOnWriteArrayList<String>()
        val speaker = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:18081/chat").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) { heard += text }
        })
        speaker.send(JSONObject().put("method", "join_room").put("room_id", "polyv_1900301").toString())
        val activity = open()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("linkMic") != null && heard.any { "\"LOGIN\"" in it } }

        speaker.send(JSONObject().put("method", "message").put("room_id", "polyv_1900301").put("type", "polyv").put("channel", "message")
            .put("event", "OPEN_MICROPHONE").put("message", JSONObject().put("status", "open").put("type", "audio").toString()).toString())
        val hand = activity.findViewById<View>(R.id.link_mic_status_img)
        idleUntil { hand.isShown }
        assertTrue(activity.findViewById<View>(R.id.fl_linkMic).height > 0)
        tap(hand)
        idleUntil { heard.any { "JOIN_REQUEST" in it } }
        assertTrue(hand.isSelected)
        speaker.close(1000, null)
    }
}
