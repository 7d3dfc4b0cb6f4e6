/*
 * Bridges the Polyv chat SDK to the live-detail screen. connect() first disconnects the shared
 * manager, then re-registers the connection-status listener and messageDispatcher, and logs in
 * through sendLogin(). The dispatcher is given a ListenersProxy over listeners, and the built-in
 * chatListener turns speech, likes and raw broadcasting, survey and parcel messages into calls on
 * the public callback fields. For outgoing chat, sendMessage sends it, reports it to the backend
 * and echoes it locally. Every callback defaults to a no-op, so callers may assign them before or
 * after connecting.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.content.Context
import android.text.Spannable
import android.text.style.ImageSpan
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener
import com.easefun.polyv.cloudclass.chat.PolyvLocalMessage
import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage
import com.easefun.polyv.cloudclass.chat.event.PolyvLikesEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.module.ApiCallback
import com.torleren.util.ListenersProxy
import com.torleren.util.LogDispatcher
import org.json.JSONException
import org.json.JSONObject

/**
 * 保利威直播聊天室实现类。
 *
 * 负责：
 *
 * 1. 初始化并管理 [PolyvChatManager]；
 * 2. 处理登录、连接以及消息收发等逻辑；
 * 3. 解析各种聊天事件并分发到上层监听器；
 * 4. 提供直播间登录与发送弹幕等能力。
 *
 * @property liveDetail 当前直播间的详细信息，包含频道、场景等参数。
 * @property appContext 应用的上下文，用于初始化 SDK 与消息监听。
 */
class ChatRoomController(
    private val appContext: Context,
    private val liveDetail: LiveDetailInfo
) : ChatRoom {

    override var errorListener: ((String) -> Unit) = {}

    /**
     * Called both for remote speech that passes onSpeak's filters and for the local echo after a
     * successful type-1 send, so handlers also see the user's own messages here.
     */
    override var danmakuListener: ((DanmakuInfo) -> Unit) = {}

    /**
     * Receives only the content string of "broadcasting" raw messages.
     */
    override var radioListener: ((String) -> Unit) = {}

    /**
     * Receives "survey" payloads, whose data object is mapped to the bean by Gson.
     */
    override var questionnaireListener: ((LiveLotteryQuestionnaire) -> Unit) = {}

    /**
     * Receives "parcel" payloads, mapped by Gson the same way as surveys.
     */
    override var redEnvelopeListener: ((RedEnvelopeModel) -> Unit) = {}

    /** 当前日志标签常量。 */
    private val logTag: String = "KW_PolyvLiveChatRoomClt"

    /** 上层注册的点赞数回调。 */
    var likesHandler: ((Int) -> Unit) = {}
    /** 本地发送弹幕成功后的回显回调。 */
    var danmakuEchoHandler: ((DanmakuInfo) -> Unit) = {}

    /** 底层 Polyv SDK 的聊天管理器实例。 */
    val chatManager: PolyvChatManager = PolyvChatManager.getInstance()

    /** 连接状态变化监听器，输出日志。 */
    private val connectStatusListener =
        PolyvConnectStatusListener { status, msg -> LogDispatcher.info(logTag, status.toString(), msg) }

    /**
     * [ChatRoomListener] 的具体实现，负责解析聊天事件并统一转发。
     */
    private val chatListener: ChatRoomListener = object : ChatRoomListener {

        override fun onSpeak(event: PolyvSpeakEvent, sequence: CharSequence) {
            // Speech is dropped entirely while liveDetail.isLiving is false.
            if (liveDetail.isLiving) {
                // 含图片表情的消息不作为弹幕显示
                if (!(sequence is Spannable && sequence.getSpans(
                        0,
                        sequence.length,
                        ImageSpan::class.java
                    ).isNotEmpty())
                ) {
                    val userType = event.user.userType
                    // Speech from teacher, manager or assistant user types never becomes danmaku.
                    if (!listOf("teacher", "manager", "assistant").contains(userType)) {
                        // The second argument is derived from userId. For example, "abc_mid42"
                        // splits into ["abc", "42"] and yields 42, while "abc_midx" or an id with
                        // neither marker falls back to 13.
                        val danmakuInfo = DanmakuInfo(
                            sequence,
                            event.user.let {
                                if (it.userId.contains("_mid")) {
                                    it.userId.split("_mid").getOrNull(1)?.toIntOrNull() ?: 13
                                } else {
                                    if (it.userId.contains("_reboot_")) {
                                        val split = it.userId.split("_reboot_")
                                        if (split.getOrNull(1) == "1") {
                                            // This return leaves onSpeak itself, so no danmaku is
                                            // emitted. "x_reboot_1" is dropped, but "x_reboot_1_y"
                                            // splits into ["x", "1_y"], does not match, and gets
                                            // 13.
                                            return
                                        } else {
                                            13
                                        }
                                    } else {
                                        13
                                    }
                                }
                            }
                        )
                        danmakuListener(danmakuInfo)
                    }
                }
            }
        }

        override fun onLikesReceived(event: PolyvLikesEvent) {
            super.onLikesReceived(event)
            // Likes whose nick equals the manager's current nickName are skipped; only other
            // viewers' counts reach likesHandler.
            if (chatManager.nickName != event.nick) {
                likesHandler(event.count)
            }
        }

        override fun onRawMessage(type: String, json: String) {
            // Raw types other than these three are ignored.
            when (type) {
                "broadcasting" -> {
                    // A missing "data" or "content" field throws JSONException, which is
                    // swallowed, so radioListener is simply not called.
                    try {
                        val data = JSONObject(json).getJSONObject("data")
                        val content = data.getString("content")
                        radioListener(content)
                    } catch (e: JSONException) {
                    }
                }

                "survey" -> {
                    try {
                        val data = JSONObject(json).getJSONObject("data")
                        // The data object is converted back to text so Gson can map it onto the
                        // bean.
                        val questionnaire =
                            ServiceLocator.getGson().fromJson(data.toString(), LiveLotteryQuestionnaire::class.java)
                        questionnaireListener(questionnaire)
                    } catch (e: JSONException) {
                    }
                }

                "parcel" -> {
                    try {
                        val data = JSONObject(json).getJSONObject("data")
                        val redEnvelopeModel =
                            ServiceLocator.getGson().fromJson(data.toString(), RedEnvelopeModel::class.java)
                        redEnvelopeListener(redEnvelopeModel)
                    } catch (e: JSONException) {
                    }
                }
            }
        }
    }

    /** 实际注册给 Polyv SDK 的监听器集合。 */
    val listeners: MutableCollection<ChatRoomListener> = arrayListOf(chatListener)

    /**
     * SDK [PolyvNewMessageListener] 的实现，将事件转发到 [listeners]。
     */
    private val messageDispatcher = ChatRoomMessageListener(
        context = appContext,
        chatManager = chatManager,
        eventListener = ListenersProxy.newListenersProxy(ChatRoomListener::class.java, listeners)
    )

    /** 发送点赞事件至聊天室。 */
    fun sendLikes(likes: Int) {
        chatManager.sendLikes(likes, "")
    }

    /** 以当前用户身份登录聊天室。 */
    override fun sendLogin() {
        val user = ServiceLocator.userHolder.user
        // With no logged-in user, uid and mid become 0 and the name and avatar are passed as null.
        PolyvServer.setUserInfo(user?.uid ?: 0, user?.mid ?: 0, user?.username, user?.headimgurl)
        chatManager.accountId = PolyvServer.userId
        // Scene "alone" logs in as "student"; any other scene logs in as "slice".
        chatManager.userType = if (liveDetail.scene == "alone") "student" else "slice"
        // This reads the ids and nickname that PolyvServer holds after setUserInfo above, so that
        // call must come first.
        chatManager.login(PolyvServer.viewerId, liveDetail.channel, PolyvServer.nickname)
    }

    /** 发送文本消息到聊天室。 */
    override fun sendMessage(message: String, type: Int, currentPosition: String): Boolean {
        // Type 1 sends chat and type 2 sends a question; any other type yields 0 and the method
        // returns false.
        val sendResult = when (type) {
            1 -> {
                // Only a positive SDK result counts as sent, and only then is the message reported
                // and echoed.
                chatManager.sendChatMessage(PolyvLocalMessage(message)).also { result ->
                    if (result > 0) {
                        // mid and uid are turned into text with toString(), so when there is no
                        // user they are sent as "null".
                        ServiceLocator.liveApi.addBulletScreen(
                            mapOf(
                                "aid" to liveDetail.id.toString(),
                                "mid" to ServiceLocator.userHolder.user?.mid.toString(),
                                "second" to currentPosition,
                                "content" to message,
                                "roomid" to liveDetail.channel.toString(),
                                "uid" to ServiceLocator.userHolder.user?.uid.toString(),
                                "action" to liveDetail.action.toString()
                            )
                        ).enqueue(ApiCallback())
                        (DanmakuInfo(
                            message,
                            ServiceLocator.userHolder.user?.mid ?: 13,
                            0
                        )).let {
                            danmakuListener(it)
                            // The same DanmakuInfo goes to danmakuListener and then to
                            // danmakuEchoHandler.
                            danmakuEchoHandler(it)
                        }
                    }
                }
            }

            // Question messages are neither reported to the backend nor echoed as danmaku.
            2 -> chatManager.sendQuestionMessage(PolyvQuestionMessage(message))

            else -> 0
        }
        return sendResult > 0
    }

    /** 建立聊天室连接。 */
    override fun connect(reconnect: Boolean) {
        PolyvServer.init(appContext)
        // Disconnecting first lets connect be called again to restart the session.
        chatManager.disconnect()
        chatManager.accountId = PolyvServer.userId
        // Removing before adding keeps repeated connect calls from registering the status listener
        // twice; the same pattern is used for messageDispatcher below.
        chatManager.removeConnectStatusListener(connectStatusListener)
        chatManager.addConnectStatusListener(connectStatusListener)
        // This points the dispatcher at this controller's manager before it is registered.
        messageDispatcher.chatManager = chatManager
        chatManager.removeNewMessageListener(messageDispatcher)
        chatManager.addNewMessageListener(messageDispatcher)

        // 登录
        sendLogin()

    }

    override fun close(isAuto: Long) {
    }

    /** 释放聊天室资源并销毁 SDK 实例。 */
    override fun release() {
        // Listeners are not removed here before the manager is destroyed.
        chatManager.destroy()
    }

}
