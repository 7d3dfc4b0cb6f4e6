/*
 * Declares the chat callbacks, each with an empty default body, so implementers override only what
 * they need; ChatRoomController overrides onSpeak, onLikesReceived and onRawMessage. Most methods
 * receive an SDK event object, but onSpeak also gets the display text.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.easefun.polyv.cloudclass.chat.event.PLVRewardEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvChatImgEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvCloseRoomEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvCustomerMessageEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvGongGaoEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLikesEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveContentEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveHistoryEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent

interface ChatRoomListener {
    fun onRemoveContent(event: PolyvRemoveContentEvent) {}
    fun onRemoveHistory(event: PolyvRemoveHistoryEvent) {}
    fun onCloseRoom(event: PolyvCloseRoomEvent) {}
    fun onDisconnected() {}
    fun onStreamingChanged(streaming: Boolean) {}
    fun onLogin(event: PolyvLoginEvent) {}
    fun onSpeak(event: PolyvSpeakEvent, msg: CharSequence) {}
    fun onAnnouncement(event: PolyvGongGaoEvent) {}
    fun onLikes(event: PolyvLikesEvent) {}
    fun onRoomStateChanged(state: Boolean) {}
    fun onLikesReceived(event: PolyvLikesEvent) {}
    fun onTeacherAnswer(event: PolyvTAnswerEvent) {}
    fun onCustomMessage(event: PolyvCustomerMessageEvent) {}
    fun onChatImage(event: PolyvChatImgEvent) {}
    fun onReconnecting() {}
    /**
     * The type string selects how the controller parses the JSON text, for example "broadcasting",
     * "survey" or "parcel".
     */
    fun onRawMessage(type: String, json: String) {}
    fun onReward(event: PLVRewardEvent) {}
}
