package com.torleren.lib_polyvplayer.util

import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * One link-mic event handler for the SDK that hands each event on to every handler added to it.
 */
class CompositeLinkMicEventHandler : PolyvLinkMicAGEventHandler() {
    private val handlers = CopyOnWriteArrayList<PolyvLinkMicAGEventHandler>()

    fun add(handler: PolyvLinkMicAGEventHandler) {
        handlers.addIfAbsent(handler)
    }

    fun remove(handler: PolyvLinkMicAGEventHandler?) {
        handlers.remove(handler)
    }

    override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) =
        handlers.forEach { it.onJoinChannelSuccess(channel, uid, elapsed) }

    override fun onLeaveChannel() = handlers.forEach { it.onLeaveChannel() }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) =
        handlers.forEach { it.onFirstRemoteVideoDecoded(uid, width, height, elapsed) }

    override fun onUserJoined(uid: Int, elapsed: Int) = handlers.forEach { it.onUserJoined(uid, elapsed) }

    override fun onUserOffline(uid: Int, reason: Int) = handlers.forEach { it.onUserOffline(uid, reason) }

    override fun onUserMuteVideo(uid: Int, muted: Boolean) = handlers.forEach { it.onUserMuteVideo(uid, muted) }

    override fun onUserMuteAudio(uid: Int, muted: Boolean) = handlers.forEach { it.onUserMuteAudio(uid, muted) }
}
