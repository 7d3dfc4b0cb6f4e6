/*
 * Drives the link-mic (co-streaming) flow for a live class. It reacts to chat-server events and to
 * the media engine's channel callbacks, and keeps the shared `linkMicWrapper` join state in step
 * with both. A raise-hand request starts from `requestPermissions`, whose grant callback calls
 * `raiseHand`. That call either sends a join request or, if the user is already joined or waiting,
 * offers an exit dialog. A `joinResponse` chat event then joins the media channel. The join and
 * leave callbacks show or hide the member fragment, adjust the PPT delay and notify
 * `AccessoryControllerCallback` fragments. Lifecycle hooks register and remove the chat listener
 * and the engine handler in matching pairs.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.launch
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.event.PolyvTeacherInfo
import com.easefun.polyv.cloudclass.chat.event.linkmic.PolyvJoinLeaveSEvent
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.easefun.polyv.cloudclassdemo.watch.PolyvDemoClient
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.forEachFragmentOfType
import com.torleren.util.kotlin.registerForPermission
import com.torleren.lib_polyvplayer.AccessoryControllerCallback

abstract class BasePolyvLinkMicParentFragment : BasePolyvLinkMicFragment() {
    companion object {
        private const val TAG = "KW_PolyvLinkMicParentF"

        /**
         * Kept static so the dialog lambda only passes the fragment in. If the channel is joined,
         * it leaves the media channel, and `onLeaveChannel` then resets the rest of the state. If
         * not, it sends a join-leave chat message to withdraw a pending request. Either way the
         * live data drops to false.
         */
        private fun onExitDialogConfirmed(
            fragment: BasePolyvLinkMicParentFragment,
            dialogInterface: DialogInterface,
            whichButton: Int) {
            if (fragment.linkMicWrapper.joinStatus) {
                fragment.linkMicWrapper.leaveChannel()
            } else {
                PolyvChatManager.getInstance()
                    .sendJoinLeave(fragment.linkMicWrapper.getLinkMicUid())
            }
            fragment.linkMicWrapper.joinStatusLiveData.value = false
        }
    }

    /**
     * Supplies `linkMicType` (audio or video) and the session id used in the join-success message.
     * It may be null, in which case both are skipped or defaulted.
     */
    abstract val videoView: PolyvCloudClassVideoView?
    abstract val pptFragment: PolyvPptFragment?
    var memberFragment: BasePolyvLinkMicMemberFragment? = null

    abstract fun isLinkMicActive(): Boolean

    /**
     * Dispatches on the event name alone, and unknown events are ignored. `O_TEACHER_INFO` and
     * `LOGIN` both parse the message as teacher info.
     */
    private val newMessageListener: PolyvNewMessageListener = object : PolyvNewMessageListener {
        override fun onNewMessage(message: String?, event: String?) {
            LogDispatcher.info(TAG, "onNewMessage: $event $message")
            if ("joinResponse" == event) {
                // The server accepted the raised hand, so the media channel is joined now. Local
                // video is enabled for any link type other than "audio".
                linkMicWrapper.joinChannel("")
                linkMicWrapper.enableLocalVideo("audio" != videoView?.linkMicType)
            } else if ("joinLeave" == event) {
                onJoinLeave(message)
            } else if ("OPEN_MICROPHONE" == event) {
                // A null parse result (bad or empty JSON) reaches `applyLinkType`, which returns
                // without changing anything.
                val microphoneStatus = PolyvGsonUtil.fromJson(
                    PolyvMicphoneStatus::class.java,
                    message
                ) as PolyvMicphoneStatus?
                applyLinkType(microphoneStatus)
            } else if ("O_TEACHER_INFO" == event) {
                PolyvDemoClient.getInstance().setTeacher(
                    PolyvGsonUtil.fromJson(
                        PolyvTeacherInfo::class.java,
                        message
                    ) as PolyvTeacherInfo?
                )
            } else if ("LOGIN" == event) {
                PolyvDemoClient.getInstance().setTeacher(
                    PolyvGsonUtil.fromJson(
                        PolyvTeacherInfo::class.java,
                        message
                    ) as PolyvTeacherInfo?
                )
            }
        }

        override fun onDestroy() {}
    }

    private fun applyLinkType(microphoneStatus: PolyvMicphoneStatus?) {
        if (microphoneStatus == null) return
        videoView?.setLinkType(microphoneStatus.type)
    }

    private fun addAgEventHandler() {
        linkMicWrapper.addEventHandler(agEventHandler)
    }

    /**
     * Stops at a null parse result or a missing user. Otherwise it passes the user id on, so only
     * the local user's own entry has any effect.
     */
    fun onJoinLeave(message: String?) {
        val loginEvent = PolyvGsonUtil.fromJson(
            PolyvJoinLeaveSEvent::class.java,
            message
        ) as PolyvJoinLeaveSEvent? ?: return
        val user = loginEvent.user ?: return
        onUserLeft(user.userId)
    }

    private fun onUserLeft(uid: String?) {
        // Events about other users are ignored. For the local uid it leaves the channel and clears
        // both join flags right away, without waiting for the engine callback.
        if (uid == linkMicWrapper.getLinkMicUid()) {
            linkMicWrapper.leaveChannel()
            linkMicWrapper.joinStatus = false
            linkMicWrapper.joinStatusLiveData.value = false
            ToastUtils.showLong("关闭连麦")
        }
    }

    /**
     * Engine callbacks can arrive off the main thread. The two handled ones wrap their work in
     * `postIfAlive` before touching views, fragments or live data.
     */
    private val agEventHandler: PolyvLinkMicAGEventHandler =
        object : PolyvLinkMicAGEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            LogDispatcher.info(
                TAG,
                "onJoinChannelSuccess: $channel $uid $elapsed"
            )
            postIfAlive {
                // The session id falls back to an empty string when the video view or its model is
                // absent.
                PolyvChatManager.getInstance().sendJoinSuccessMessage(
                    videoView?.modleVO?.channelSessionId ?: "",
                    linkMicWrapper.getLinkMicUid()
                )
                memberFragment?.takeIf { it.isHidden }?.also {
                    childFragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
                }
                // A zero PPT delay keeps the slides in step with real-time link-mic audio and
                // video; `onLeaveChannel` restores the delay.
                pptFragment?.setDelayTime(0)
                linkMicWrapper.joinStatus = true
                // Each `AccessoryControllerCallback` fragment in the activity's manager is told
                // the joined state. The same is sent with false on leave.
                activity?.supportFragmentManager?.let { manager ->
                    forEachFragmentOfType(manager, AccessoryControllerCallback::class.java) { it.setLinkMicJoined(true) }
                }
            }
        }

        // The remaining callbacks are deliberate no-ops.
        override fun onUserJoined(i: Int, elapsed: Int) {}
        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}
        override fun onUserOffline(uid: Int, reason: Int) {}
        override fun onUserMuteVideo(uid: Int, muted: Boolean) {}
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {}

        override fun onLeaveChannel() {
            postIfAlive {
                pptFragment?.resetDelayTime()
                linkMicWrapper.joinStatus = false
                linkMicWrapper.joinStatusLiveData.value = false
                memberFragment?.takeIf { !it.isHidden }?.also {
                    childFragmentManager.beginTransaction().hide(it).commitAllowingStateLoss()
                }

                activity?.supportFragmentManager?.let { manager ->
                    forEachFragmentOfType(manager, AccessoryControllerCallback::class.java) { it.setLinkMicJoined(false) }
                }
            }
        }
    }

    private fun raiseHand() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        linkMicWrapper.initLinkMic()

        // A true live data value with `joinStatus` still false means a request is pending, so
        // pressing again offers to cancel it instead of sending a second request.
        if (linkMicWrapper.joinStatus || linkMicWrapper.joinStatusLiveData.value == true) {
            showExitDialog()
        } else {
            val result = PolyvChatManager.getInstance()
                .sendJoinRequestMessage(linkMicWrapper.getLinkMicUid())
            LogDispatcher.info(TAG, "raiseHand: $result")
            // Marked true before the server responds; this is what `raiseHand` checks on a repeat
            // press.
            linkMicWrapper.joinStatusLiveData.value = true
            // Local video is enabled here only when the send result is 1, and again later on
            // `joinResponse`.
            if (result == 1) {
                linkMicWrapper.enableLocalVideo("audio" != videoView?.linkMicType)
            }
        }
    }

    fun showExitDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("退出连麦功能？")
            .setPositiveButton(android.R.string.ok) { dialog, which ->
                onExitDialogConfirmed(this, dialog, which)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    // Only the grant callback does any work; the other callbacks are no-ops.
    private val permissionLauncher = registerForPermission(
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
        ),
        {},
        { raiseHand() },
        {},
        {}
    )

    /**
     * The public entry for raising a hand, since `raiseHand` is private and runs only from the
     * permission grant callback.
     */
    fun requestPermissions() {
        permissionLauncher.launch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is deferred through `postIfAlive` instead of running inline in `onCreate`.
        postIfAlive {
            addAgEventHandler()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in `onCreate`, so the engine does not keep calling into a
        // destroyed fragment.
        linkMicWrapper.removeEventHandler(agEventHandler)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the channel when the fragment stops ends link-mic in the background. The
        // resulting `onLeaveChannel` callback then resets the flags and the UI.
        if (linkMicWrapper.joinStatus) {
            LogDispatcher.info(TAG, "onStop: 离开前台时，断开连麦")
            linkMicWrapper.leaveChannel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered per view lifetime and removed in `onDestroyView`, so chat events never reach
        // a fragment without a view.
        PolyvChatManager.getInstance().addNewMessageListener(newMessageListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PolyvChatManager.getInstance().removeNewMessageListener(newMessageListener)
    }

}
