/*
 * Receives chat-room pushes from the Polyv chat SDK as raw JSON strings with an event-type tag and
 * a channel name, and turns each one into a call on the supplied ChatRoomListener. Messages on the
 * custom channel are passed on untouched. All other messages are switched on the event type,
 * parsed into the matching Polyv event class through the JSON parser from ServiceLocator, and
 * handed on. Several events are passed on only when their user id matches the id held by
 * chatManager, so that field must refer to the current session's manager. Event types with no
 * branch are logged and dropped.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.content.Context
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2
import com.easefun.polyv.cloudclass.chat.event.PLVRewardEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvBanIpEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvChatImgEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvCloseRoomEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvCustomerMessageEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvGongGaoEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvKickEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLikesEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginRefuseEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvReloginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveContentEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveHistoryEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvUnshieldEvent
import com.easefun.polyv.commonui.utils.PolyvTextImageLoader
import com.torleren.base.app.ServiceLocator
import com.torleren.util.LogDispatcher
import com.torleren.util.DensityUtils

/**
 * Holds the context used when rendering spoken text, the chat manager whose userId filters
 * per-user events, and the listener that receives every decoded event. chatManager is mutable, and
 * each filtered branch reads its userId at the moment the message arrives.
 */
class ChatRoomMessageListener(
    private val context: Context,
    var chatManager: PolyvChatManager,
    private val eventListener: ChatRoomListener
) : PolyvNewMessageListener2() {

    override fun onNewMessage(message: String, eventType: String, channel: String) {
        // Every incoming message is logged first, including ones whose event type no branch
        // handles.
        LogDispatcher.info(
            TAG,
            "onNewMessage: $channel $eventType $message "
        )
        // The channel check runs before the event-type switch, so a custom-channel message is
        // never parsed, even if its event type matches a case below; the raw type and JSON go to
        // onRawMessage.
        if ("customMessage" == channel) {
            //自定义消息
            eventListener.onRawMessage(eventType, message)
            return
        }
        when (eventType) {
            "CHAT_IMG" -> {
                val data = ServiceLocator.json().fromJson(message, PolyvChatImgEvent::class.java)
                eventListener.onChatImage(data)
            }
            "CLOSEROOM" -> {
                val data = ServiceLocator.json().fromJson(message, PolyvCloseRoomEvent::class.java)
                eventListener.onCloseRoom(data)
            }
            "REWARD" -> {
                val data = ServiceLocator.json().fromJson(message, PLVRewardEvent::class.java)
                eventListener.onReward(data)
            }
            "CUSTOMER_MESSAGE" -> {
                //自定义消息
                val data = ServiceLocator.json().fromJson(message, PolyvCustomerMessageEvent::class.java)
                eventListener.onCustomMessage(data)
            }
            "REMOVE_HISTORY" -> {
                //清屏指令
                val data = ServiceLocator.json().fromJson(message, PolyvRemoveHistoryEvent::class.java)
                eventListener.onRemoveHistory(data)
            }
            "REMOVE_CONTENT" -> {//删屏操作指令
                val data = ServiceLocator.json().fromJson(message, PolyvRemoveContentEvent::class.java)
                eventListener.onRemoveContent(data)
            }
            "KICK" -> {//管理员踢人
                val data = ServiceLocator.json().fromJson(message, PolyvKickEvent::class.java)
                // Only the user named in the kick payload gets onStreamingChanged(false); a kick
                // of any other member produces no callback.
                val currenUserId = chatManager.userId
                if (currenUserId == data.user.userId) {
                    //当前用户的userId与之对应，说明被管理员踢出
                    eventListener.onStreamingChanged(false)
                }
            }
            "BANIP" -> {//设置IP屏蔽,（聊天室禁言，即不能发言）
                val data = ServiceLocator.json().fromJson(message, PolyvBanIpEvent::class.java)
                // The parsed payload is not read, so any BANIP event sets the room state to true
                // whoever it names, and any UNSHIELD event sets it back to false.
                eventListener.onRoomStateChanged(true)
            }
            "LIKES" -> {//点赞
                val data = ServiceLocator.json().fromJson(message, PolyvLikesEvent::class.java)
                eventListener.onLikesReceived(data)
            }
            "LOGIN" -> {//聊天室成员加入
                val data = ServiceLocator.json().fromJson(message, PolyvLoginEvent::class.java)
                val currenUserId = chatManager.userId
                // A LOGIN for another member is ignored, so onLogin fires only for this client's
                // own user.
                if (currenUserId == data.user.userId) {
                    //当前用户的userId与之对应，说明有用户登入
                    eventListener.onLogin(data)
                }
            }
            "SPEAK" -> {//发言(可能包含聊天内容、欢迎语、用户图片)
                val data = ServiceLocator.json().fromJson(message, PolyvSpeakEvent::class.java)
                // The first element of values is cast to CharSequence and passed to
                // PolyvTextImageLoader.messageToSpan, with the size returned by DensityUtils.sp2px
                // for 14f. The result is handed to onSpeak together with the parsed event.
                val chatMessage =
                    PolyvTextImageLoader.messageToSpan(
                        data.values[0] as CharSequence,
                        DensityUtils.sp2px(context, 14f),
                        false,
                        context
                    )
                eventListener.onSpeak(data, chatMessage)
            }
            "LOGIN_REFUSE" -> {//登入被踢
                val data = ServiceLocator.json().fromJson(message, PolyvLoginRefuseEvent::class.java)
                // Unlike KICK, a login refusal is not filtered by user and always calls
                // onStreamingChanged(true).
                eventListener.onStreamingChanged(true)
            }

            "T_ANSWER" -> {//讲师回答
                val data = ServiceLocator.json().fromJson(message, PolyvTAnswerEvent::class.java)
                val currenUserId = chatManager.userId
                // The match here is against s_userId rather than a nested user object, so an
                // answer reaches the listener only when its s_userId equals the current user's id.
                if (currenUserId == data.s_userId) {
                    eventListener.onTeacherAnswer(data)
                }
            }
            "UNSHIELD" -> {//取消IP屏蔽（聊天室允许发言）
                val data = ServiceLocator.json().fromJson(message, PolyvUnshieldEvent::class.java)
                eventListener.onRoomStateChanged(false)
            }
            "GONGGAO" -> {//公告
                val data = ServiceLocator.json().fromJson(message, PolyvGongGaoEvent::class.java)
                eventListener.onAnnouncement(data)
            }
            "RELOGIN" -> {//session验证
                val data = ServiceLocator.json().fromJson(message, PolyvReloginEvent::class.java)
                val currenUserId = chatManager.userId
                // Only a relogin notice carrying this client's own user id triggers
                // onReconnecting; notices for other users are dropped.
                if (currenUserId == data.user.userId) {
                    //当前用户的userId与之对应，此为异地登录通知
                    eventListener.onReconnecting()
                }
            }
        }

    }

    override fun onDestroy() {

    }

    companion object {
        /**
         * Log tag used for the per-message log line in onNewMessage.
         */
        private const val TAG = "KW_PolyvNewMessageLis"
    }
}
