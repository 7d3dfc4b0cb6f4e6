/*
 * Defines the contract for a live-room chat connection. Callers assign the five listener
 * properties to receive errors, danmaku, radio text, red envelopes and questionnaires. They open
 * the link with connect, send login and messages while connected, and end it with close and
 * release.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.video.DanmakuInfo

interface ChatRoom {

    companion object {
        @Suppress("ConstPropertyName")
        const val STATE_CONNECTED = 1

        @Suppress("ConstPropertyName")
        const val STATE_CLOSED = 2
    }

    var errorListener: (error: String) -> Unit
    var danmakuListener: (danmaku: DanmakuInfo) -> Unit
    var radioListener: (content: String) -> Unit
    var redEnvelopeListener: (radioEnvelope: RedEnvelopeModel) -> Unit
    var questionnaireListener: (questionnaire: LiveLotteryQuestionnaire) -> Unit

    fun connect(forceSocket: Boolean)

    fun close(code: Long)

    fun release()

    /**
     * 发送登入请求.
     */
    fun sendLogin()

    /**
     * 发送消息.
     * @param msg 消息
     * @param type 消息类型
     * @param currentPosition 视频的当前播放进度
     */
    fun sendMessage(msg: String, type: Int, currentPosition: String): Boolean
}
