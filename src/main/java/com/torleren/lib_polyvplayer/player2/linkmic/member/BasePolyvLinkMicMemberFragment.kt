/*
 * Keeps a list of link-mic participants for the watching side and keeps it current from two
 * sources: chat socket messages, which go through the message listener, and link-mic engine
 * callbacks, which go through the event handler. Both are registered in onViewCreated, which also
 * fetches the full list. Both are removed in onDestroyView. Each status request needs a channel id
 * and a session id. These come from the host video view's model when it has them, or else from
 * roomId and sessionId, which are saved from LOGIN and onSliceID messages. Changes are written
 * into joinList and handed to the subclass through updateJoinList.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.os.Bundle
import android.view.View
import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTAuthentic
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.event.PolyvEventHelper
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSendCupEvent
import com.easefun.polyv.cloudclass.chat.event.linkmic.PolyvJoinRequestSEvent
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceIdVO
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.easefun.polyv.cloudclassdemo.watch.IPolyvHomeProtocol
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.net.PolyvrResponseCallback
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.linkmic.model.PolyvLinkMicJoinStatus
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.util.LogDispatcher

/**
 * 手机端观看端连麦电话fragment基类
 */
abstract class BasePolyvLinkMicMemberFragment : BasePolyvLinkMicFragment() {

    /**
     * 连麦人员列表
     */
    val joinList: MutableList<PolyvJoinInfoEvent> = mutableListOf()

    /**
     * Filled from the user's roomId in a LOGIN message and used as the channel id only when the
     * video model gives none; it stays empty until such a message arrives.
     */
    private var roomId: String = ""
    /**
     * Filled from onSliceID data and used as the session id only when the video model gives none.
     */
    private var sessionId: String = ""

    /**
     * This is null when the fragment is detached or the host activity is not an IPolyvHomeProtocol, so callers
     * fall back to the ids stored from socket messages.
     */
    private val videoView: PolyvCloudClassVideoView?
        get() = ((activity as? IPolyvHomeProtocol)?.videoView) as? PolyvCloudClassVideoView

    /**
     * Receives true when an onSliceID message reports isCamClosed equal to 0, and false for any
     * other value.
     */
    abstract fun updateCamStatus(open: Boolean)

    /**
     * Receives joinList itself rather than a copy, so the subclass sees later in-place changes to
     * the same list.
     */
    abstract fun updateJoinList(joinList: List<PolyvJoinInfoEvent>)

    /**
     * scheduleJoinRetry removes this task before posting it again, so several triggers within 3000
     * ms lead to a single fetchJoinList.
     */
    private val joinStatusTask = Runnable {
        fetchJoinList()
    }

    /**
     * Resolves the ids the same way as fetchJoinList; handleSliceId calls it with refresh set to
     * false.
     */
    private fun requestJoinStatus(refresh: Boolean) {
        val videoModel = videoView?.modleVO
        val channelId = videoModel?.channelId?.toString() ?: roomId
        val channelSessionId = videoModel?.channelSessionId ?: sessionId
        linkMicWrapper.requestLinkStatus(object : PolyvrResponseCallback<PolyvLinkMicJoinStatus>() {
            override fun onSuccess(status: PolyvLinkMicJoinStatus?) {
                if (refresh) {
                    joinList
                }
            }
        }, channelId, channelSessionId, true)
    }

    /**
     * Picks a branch by comparing the event name to fixed strings; message holds the raw JSON
     * payload.
     */
    private val chatMessageListener = object : PolyvNewMessageListener {
        override fun onNewMessage(message: String?, event: String?) {
            if ("joinRequest" == event) {
                //用户加入会议
                handleJoinRequest(message)
            } else if ("onSliceID" == event) {
                //上次本地摄像头关闭状态
                val onSliceID = PolyvGsonUtil.fromJson(PolyvSocketSliceIdVO::class.java, message)
                // The camera state changes only when the message carries data; handleSliceId then
                // parses the same message again to store the session id and query the link status.
                onSliceID?.data?.let { sliceIdData ->
                    updateCamStatus(sliceIdData.isCamClosed == 0)
                }
                handleSliceId(message)
            } else if ("SEND_CUP" == event) {
                //更新对应连麦人员的杯子数量
                val fromJson = PolyvEventHelper.getEventObject(PolyvSendCupEvent::class.java, message, event)
                    ?: return
                // Events with no parsed object or no owner are dropped. The cup count is copied to
                // every entry whose loginId equals the owner's user id.
                val owner = fromJson.owner ?: return
                joinList.forEach {
                    if (owner.getUserId() == it.loginId) {
                        it.cupNum = owner.getNum()
                    }
                }
            } else if ("TEACHER_SET_PERMISSION" == event) {
                //收到ppt授权状态
                dispatchPermissionMessage(message, event)
            } else if ("LOGIN" == event) {//登陆的消息
                // A LOGIN message only updates roomId and does not touch the list.
                handleLoginMessage(message, event)
            } else if ("onSliceID" == event) {
                handleSliceId(message)
            }
        }

        override fun onDestroy() = Unit
    }

    /**
     * Acts only on messages whose type is "voice" and that are not PPT-or-above grants. A grant
     * sets classStatus.voice to 1 on the matching entry, creating classStatus if it is null. When
     * no entry matches, it schedules a delayed refetch. A revoke sets voice to 0, removes the
     * entry and then notifies the subclass, even when nothing matched.
     */
    private fun dispatchPermissionMessage(message: String?, event: String?) {
        val permissionEvent = PolyvGsonUtil.fromJson(PolyvPPTAuthentic::class.java, message) ?: return
        if (permissionEvent.hasPPTOrAboveType() || "voice" != permissionEvent.type) {
            return
        }
        // Entries are matched here by userId, while engine callbacks match by uid.
        val joinEvent = joinList.firstOrNull { it.userId == permissionEvent.userId }
        if (joinEvent != null) {
            val classStatus = joinEvent.classStatus ?: PolyvJoinInfoEvent.ClassStatus()
            classStatus.voice = if (permissionEvent.hasVoicePermission()) 1 else 0
            joinEvent.classStatus = classStatus
        }
        if (permissionEvent.hasVoicePermission()) {
            scheduleJoinRetry(permissionEvent.userId, joinEvent)
        } else {
            removeJoinEvent(permissionEvent.userId, joinEvent)
        }
    }

    /**
     * Upserts by uid: an entry with the same uid is replaced in place and keeps its position,
     * otherwise the user is appended. The subclass is not notified here.
     */
    fun handleJoinRequest(message: String?) {
        val fromJson = PolyvGsonUtil.fromJson(PolyvJoinRequestSEvent::class.java, message)
        val user = fromJson?.user ?: return
        val index = joinList.indexOfFirst { it.uid == user.uid }
        if (index >= 0) {
            joinList[index] = user
        } else {
            joinList.add(user)
        }
    }

    /**
     * Schedules only when no entry is known for the user, so it never refetches for a user already
     * in the list.
     */
    private fun scheduleJoinRetry(userId: String?, joinEvent: PolyvJoinInfoEvent?) {
        if (joinEvent == null) {
            removeCallback(joinStatusTask)
            postDelayedIfAlive(joinStatusTask, 3000)
        }
    }

    /**
     * 用户加入或离开了会议
     */
    private var agEventHandler: PolyvLinkMicAGEventHandler = object : PolyvLinkMicAGEventHandler() {

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            LogDispatcher.info(TAG, "onJoinChannelSuccess: $channel $uid $elapsed")
            postIfAlive(EmptyRunnable())
        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        }

        // The posted runnable removes this client's own entry, found by uid equal to linkMicUid,
        // without calling updateJoinList.
        override fun onLeaveChannel() {
            LogDispatcher.info(TAG, "onLeaveChannel: ")
            postIfAlive(RemoveSelfRunnable(this@BasePolyvLinkMicMemberFragment))
        }

        // A remote join passes no entry, so it always schedules the delayed refetch of the list.
        override fun onUserJoined(uid: Int, elapsed: Int) {
            LogDispatcher.info(TAG, "onUserJoined: $uid $elapsed")
            postIfAlive(Runnable {
                scheduleJoinRetry("$uid", null)
            }
            )
        }

        // Entry uids are strings, so the int uid is compared as text, for example 1024 against
        // "1024". If no entry matches, no refresh is posted.
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            LogDispatcher.info(TAG, "onUserMuteAudio: $uid $muted")
            var targetUid: Int = uid
            joinList.firstOrNull { it.uid == targetUid.toString() }?.also {
                it.isMute = muted
                postIfAlive(NotifyMuteRunnable(this@BasePolyvLinkMicMemberFragment))
            }
        }

        // Handled the same way as onUserMuteAudio: it sets isMute on the matching entry and posts
        // NotifyVideoMuteRunnable.
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            LogDispatcher.info(TAG, "onUserMuteVideo: $uid $muted")
            var targetUid: Int = uid
            joinList.firstOrNull { it.uid == targetUid.toString() }?.also {
                it.isMute = muted
                postIfAlive(NotifyVideoMuteRunnable(this@BasePolyvLinkMicMemberFragment))
            }
        }

        // The removal runs later through RemoveUserRunnable instead of inside this callback.
        override fun onUserOffline(uid: Int, reason: Int) {
            LogDispatcher.info(TAG, "onUserOffline: $uid $reason")
            postIfAlive(RemoveUserRunnable(this@BasePolyvLinkMicMemberFragment, uid))
        }
    }

    /**
     * 请求连麦列表
     */
    private fun fetchJoinList() {
        // For example, a model channelId of 123 gives "123", and with no video view the stored
        // roomId is used instead.
        val videoModel = videoView?.modleVO
        val channelId = videoModel?.channelId?.toString() ?: roomId
        val channelSessionId = videoModel?.channelSessionId ?: sessionId

        linkMicWrapper.requestLinkStatus(object : PolyvrResponseCallback<PolyvLinkMicJoinStatus>() {
            override fun onSuccess(status: PolyvLinkMicJoinStatus?) {
                // The list is replaced as a whole, and a null status leaves it empty. The subclass
                // is notified only when the status type is not "audio", so for audio the list
                // changes without a callback.
                joinList.clear()
                joinList.addAll(status?.joinList ?: emptyList())
                if ("audio" != status?.type) {
                    updateJoinList(joinList)
                }
            }

        }, channelId, channelSessionId, true)
    }

    private fun handleLoginMessage(
        message: String?,
        event: String?
    ) {
        PolyvCommonLog.d(TAG, "receive login message:$message")
        val fromJson = PolyvEventHelper.getEventObject(PolyvLoginEvent::class.java, message, event) ?: return
        roomId = fromJson.user.roomId
    }

    /**
     * Stores the session id when the message has data, then queries the link status with the
     * updated fallback.
     */
    fun handleSliceId(message: String?) {
        val onSliceID = PolyvGsonUtil.fromJson(PolyvSocketSliceIdVO::class.java, message)
        onSliceID?.data?.let { sliceIdData ->
            sessionId = sliceIdData.sessionId
        }
        requestJoinStatus(false)
    }

    /**
     * Removes the given entry only when it is non-null, but always notifies the subclass with the
     * current list.
     */
    fun removeJoinEvent(userId: String, event: PolyvJoinInfoEvent?) {
        event?.also {
            joinList.remove(it)
        }
        updateJoinList(joinList)
    }

    /**
     * Treats an entry as this client's own when its uid equals linkMicWrapper.linkMicUid.
     */
    private class SelfEventPredicate(private val fragment: BasePolyvLinkMicMemberFragment) {

        fun isSelfEvent(event: PolyvJoinInfoEvent): Boolean = event.uid == fragment.linkMicWrapper.linkMicUid
    }

    /**
     * The subclass is notified even when this client has no entry in the list.
     */
    fun setSelfMute(mute: Boolean) {
        //修改自己的开麦状态
        joinList.firstOrNull { it.uid == linkMicWrapper.linkMicUid }?.apply {
            this.isMute = mute
        }
        updateJoinList(joinList)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Unregisters both listeners added in onViewCreated, so messages and engine callbacks stop
     * reaching this fragment once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        linkMicWrapper.removeEventHandler(agEventHandler)
        PolyvChatManager.getInstance()
            .removeNewMessageListener(chatMessageListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before the first fetch, so messages that arrive while it is in
        // flight are not missed.
        linkMicWrapper.addEventHandler(agEventHandler)
        PolyvChatManager.getInstance()
            .addNewMessageListener(chatMessageListener)
        fetchJoinList()
    }

    private class NotifyMuteRunnable(private val fragment: BasePolyvLinkMicMemberFragment) : Runnable {

        override fun run() {
            fragment.updateJoinList(fragment.joinList)
        }
    }

    private class NotifyVideoMuteRunnable(private val fragment: BasePolyvLinkMicMemberFragment) : Runnable {

        override fun run() {
            fragment.updateJoinList(fragment.joinList)
        }
    }

    /**
     * Looks up the entry by the string form of the uid. When none is found, removeJoinEvent still
     * notifies the subclass.
     */
    private class RemoveUserRunnable(private val fragment: BasePolyvLinkMicMemberFragment, private val i: Int) : Runnable {
        override fun run() {
            val f = fragment
            val str: String = i.toString()
            val store = f.joinList
            fragment.removeJoinEvent(str, store.firstOrNull { it.uid == i.toString() })
        }
    }

    private class RemoveSelfRunnable(private val fragment: BasePolyvLinkMicMemberFragment) : Runnable {

        override fun run() {
            // Removes every entry that SelfEventPredicate marks as this client's own, without
            // notifying the subclass.
            fragment.joinList.removeAll({ SelfEventPredicate(fragment).isSelfEvent(it) })
        }
    }

    /**
     * Running this does nothing; onJoinChannelSuccess posts it.
     */
    private class EmptyRunnable : Runnable {

        override fun run() = Unit
    }

    companion object {
        private const val TAG = "KW_PolyvLinkMicMemberF"
    }

}
