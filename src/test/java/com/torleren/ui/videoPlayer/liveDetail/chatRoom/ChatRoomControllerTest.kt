package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.os.Looper
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.welcome.StartDriver
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.nio.file.Paths

/** Live chat (job 38): what another viewer says in the Polyv room reaches the controller as a bullet comment. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomControllerTest {
    private lateinit var server: StandInServer

    @Before
    fun start() {
        server = StandInServer.start(0, 0, Paths.get("stubs/server/seed.json"))
        StartDriver.useStandInServer()
        System.setProperty("polyv.chat", "ws://127.0.0.1:${server.chatPort()}/chat")
    }

    @After
    fun stop() {
        System.clearProperty("polyv.chat")
        server.stop()
    }

    @Test
    fun viewersSpeechBecomesDanmakuButTheTeachersDoesNot() {
        val live = LiveDetailInfo(id = 301, channel = "1900301", action = LiveDetailInfo.LIVING)
        val controller = ChatRoomController(RuntimeEnvironment.getApplication(), live)
        val received = mutableListOf<DanmakuInfo>()
        controller.danmakuListener = { received += it }
        controller.connect(false)
        waitFor { controller.chatManager.onlineCount > 0 }

        val other = OkHttpClient().newWebSocket(
            Request.Builder().url("ws://127.0.0.1:${server.chatPort()}/chat").build(), object : WebSocketListener() {})
        other.send(JSONObject().put("method", "join_room").put("room_id", "polyv_1900301").toString())
        speak(other, "teacher_1", "teacher", "上课了")
        speak(other, "u_mid42", "student", "讲得好")
        waitFor { received.isNotEmpty() }
        other.close(1000, null)
        controller.release()

        assertEquals(listOf("讲得好"), received.map { it.content.toString() })
        assertEquals(42, received[0].mid)
    }

    private fun speak(socket: WebSocket, userId: String, userType: String, text: String) {
        val event = JSONObject().put("EVENT", "SPEAK").put("values", JSONArray().put(text))
            .put("user", JSONObject().put("userId", userId).put("nick", userId).put("userType", userType))
        socket.send(
            JSONObject().put("method", "message").put("room_id", "polyv_1900301").put("type", "polyv")
                .put("channel", "message").put("event", "SPEAK").put("message", event.toString()).toString()
        )
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
