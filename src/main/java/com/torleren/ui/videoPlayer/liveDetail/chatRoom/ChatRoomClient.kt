/*
 * Implements ChatRoom over a WebSocket. When the socket connects, it joins the room
 * "activity_<id>" for the given live detail and then logs in. Each incoming text frame is parsed
 * as JSON and routed by its method field to one of the listeners. Outgoing danmaku are built as
 * JSON and sent only when a user is signed in and a socket is active; with no socket, a connect is
 * started instead. The socket, connect and close come from BaseWebSocketClient, and this class
 * supplies the ping payload and the callbacks.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.base.app.ServiceLocator
import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.BaseWebSocketClient
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.writeInt
import com.torleren.util.kotlin.writeLong
import com.torleren.util.kotlin.writeString
import okhttp3.WebSocket
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

/**
 * keepAliveDelay is in milliseconds, so 20_000 is 20 seconds.
 */
class ChatRoomClient(private val detail: LiveDetailInfo) : BaseWebSocketClient(
    okHttpClient = ServiceLocator.okHttpClient,
    address = UrlConstants.wssUrl,
    keepAliveDelay = 20_000L
), ChatRoom {

    private val tag = "KW_ChatRoomClient"
    private val userHolder = ServiceLocator.userHolder
    /**
     * Fixed JSON payload returned as keepAliveMessage; it does not depend on the user or the room.
     */
    private val pingMessage = """{"method":"ping"}"""

    override fun release() {
    }

    override val keepAliveMessage get() = pingMessage

    /**
     * Each listener starts as a no-op, so onMessage can dispatch before the owner assigns
     * handlers, and such events are simply dropped.
     */
    override var errorListener: (String) -> Unit = {}
    override var danmakuListener: (DanmakuInfo) -> Unit = {}
    override var radioListener: (String) -> Unit = {}
    override var redEnvelopeListener: (RedEnvelopeModel) -> Unit = {}
    override var questionnaireListener: (LiveLotteryQuestionnaire) -> Unit = {}

    /**
     * 生成发送的消息
     * @param currentPosition 视频的当前播放进度
     * @return JSON字符串, 未登录时为 null
     */
    private fun buildMessage(msg: String, currentPosition: String): String? {

        // Without a signed-in user nothing is built, and sendMessage then returns false without
        // sending anything.
        val user = userHolder.user ?: return null

        // room_id uses the same "activity_<id>" form as the join_room request in onConnected, so
        // id 15 gives "activity_15". The position string goes into "second" unchanged.
        return JSONStringer()
            .`object`()
            .writeString("method", "message")
            .writeString("action", detail.action)
            .writeInt("mid", user.mid)
            .writeString("second", currentPosition)
            .writeString("room_id", "activity_${detail.id}")
            .writeString("type", "danmu")
            .writeString("content", msg)
            .writeLong("start_time", detail.begin_timestamp)
            .writeString("style", "normal")
            .key("user").`object`()
            .writeString("icon", user.headimgurl)
            .writeString("name", user.username)
            .writeInt("uid", user.uid)
            .endObject()
            .endObject()
            .toString()
    }

    /**
     * 发送登录请求
     */
    override fun sendLogin() {
        // Login is skipped when no user is signed in. The request identifies the user by oldSsid,
        // and nothing is sent while activeSocket is null.
        userHolder.user ?: return
        activeSocket?.send(
            JSONStringer()
                .`object`()
                .writeString("method", "login")
                .writeString("user_id", userHolder.oldSsid)
                .endObject()
                .toString()
        )
    }

    override fun sendMessage(msg: String, type: Int, currentPosition: String): Boolean {
        LogDispatcher.info(tag, "sendMsg ${activeSocket} ${userHolder.user}")
        // Copies the property into a local so that the null check and the send below use the same
        // socket reference.
        val activeSocket = activeSocket
        if (activeSocket == null) {
            // With no open socket this starts connecting and reports failure. The message is not
            // kept, so the caller must send it again.
            connect()
            return false
        }
        return activeSocket.send(
            buildMessage(
                msg = msg,
                currentPosition = currentPosition
            ) ?: return false
        )
    }

    override fun onConnected(webSocket: WebSocket) {
        webSocket.send(
            JSONStringer()
                .`object`()
                .writeString("method", "join_room")
                .writeString("room_id", "activity_${detail.id}")
                .endObject()
                .toString()
        )
        // Login is sent after join_room on the same connection, so the room is joined before the
        // user logs in.
        sendLogin()
    }

    override fun onMessage(text: String) {
        try {
            val json = JSONObject(text)
            val method = json.optString("method")
            // Frames whose method matches none of these branches are ignored, as are unknown types
            // and styles below.
            when (method) {
                "radio" -> {
                    val content = json.optString("content")
                    radioListener(content)
                }
                "error" -> errorListener(json.optString("msg"))
                "message" -> {
                    val type = json.optString("type")
                    when (type) {
                        "danmu" -> {
                            // 非直播.
                            if (!detail.isLiving) {
                                // 不是自己的.
                                val user = userHolder.user
                                // In replay only the user's own danmu pass. With an own uid of 42,
                                // a frame whose user.uid is 7 is dropped, and so is every frame
                                // when nobody is signed in. A frame without a user object throws
                                // JSONException, which is caught below.
                                if (user == null || user.uid != json.getJSONObject("user").getInt("uid"))
                                    return
                            }
                            // The whole frame, not just its content, is mapped onto DanmakuInfo by
                            // Gson.
                            val danmaku = ServiceLocator.gson.fromJson(text, DanmakuInfo::class.java)
                            danmakuListener(danmaku)
                        }
                        "text" -> {
                            val style = json.optString("style")
                            when (style) {
                                "common" -> {
                                    val danmaku = ServiceLocator.gson.fromJson(text, DanmakuInfo::class.java)
                                    // Live common text is passed on as a copy with time 0. In
                                    // replay the time parsed from the frame is kept.
                                    if (detail.isLiving) {
                                        // 直播时将时间置为 0
                                        danmakuListener(danmaku.copy(time = 0))
                                    } else {
                                        danmakuListener(danmaku)
                                    }
                                }
                                "admin" -> {
                                    // 管理员消息不处理
                                }
                            }
                        }
                    }
                }
                "survey" -> questionnaireListener(ServiceLocator.gson.fromJson(text, LiveLotteryQuestionnaire::class.java))
                "parcel" -> redEnvelopeListener(ServiceLocator.gson.fromJson(text, RedEnvelopeModel::class.java))
            }

        } catch (e: JSONException) {
            // Malformed JSON or a missing required field ends handling of this frame only; it is
            // logged and dropped.
            LogDispatcher.error(this@ChatRoomClient.tag, "parseMsg: ", e)
        }
    }

}
