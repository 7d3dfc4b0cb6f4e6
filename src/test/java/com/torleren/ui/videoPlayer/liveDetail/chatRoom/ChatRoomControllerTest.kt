package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.ScreenDriver.idleUntil
import com.torleren.ui.ServerRule
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Live chat: what another viewer says in the Polyv room reaches the controller as a bullet comment. */
@RunWith(RobolectricTestRunner::class)
class ChatRoomControllerTest {
    @get:Rule
    val serverRule = ServerRule()
    private val server get() = serverRule.server

    @Before
    fun pointPolyvChatAtTheServer() {
        System.setProperty("polyv.chat", "ws://127.0.0.1:${server.chatPort()}/chat")
    }

    @After
    fun clearPolyvChat() {
        System.clearProperty("polyv.chat")
    }

    @Test
    fun viewersSpeechBecomesDanmakuButTheTeachersDoesNot() {
        val live = LiveDetailInfo(id = 301, channel = "1900301", action = LiveDetailInfo.LIVING)
        val controller = ChatRoomController(RuntimeEnvironment.getApplication(), live)
        val received = mutableListOf<DanmakuInfo>()
        controller.danmakuListener = { received += it }
        controller.connect(false)
        idleUntil { controller.chatManager.onlineCount > 0 }

        val other = OkHttpClient().newWebSocket(
            Request.Builder().url("ws://127.0.0.1:${server.chatPort()}/chat").build(), object : WebSocketListener() {})
        other.send(JSONObject().put("method", "join_room").put("room_id", "polyv_1900301").toString())
        speak(other, "teacher_1", "teacher", "上课了")
        speak(other, "u_mid42", "student", "讲得好")
        idleUntil { received.isNotEmpty() }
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
}
