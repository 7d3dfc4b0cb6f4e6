/*
 * Drives the link-mic control bar: it binds six control views, turns taps into chat mute events,
 * engine mute calls or PPT brush commands, and updates the same views from chat socket events and
 * engine channel callbacks. The views' selected flags hold the shared state: on the camera and mic
 * buttons, selected means muted, and the brush button's flag flips on every brush change. The
 * engine handler lives from onCreate to onDestroy, while the chat listener lives only from
 * onViewCreated to onDestroyView because its handlers touch the views. Most actions go through the
 * hosting BasePolyvLinkMicParentFragment and are skipped when the parent is of another type.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.torleren.lib_polyvplayer.BrushStatusCallback
import com.easefun.polyv.businesssdk.model.link.PolyvLinkMicMedia
import com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTAuthentic
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.chat.event.PolyvTeacherInfo
import com.easefun.polyv.cloudclass.chat.event.linkmic.PolyvJoinLeaveSEvent
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo
import com.easefun.polyv.cloudclassdemo.watch.PolyvDemoClient
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.MicJojnResuletModel
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.lib_polyvplayer.player2.ppt.PolyvPptFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.findFragmentByClass

/**
 * Subclasses supply a layout with all six controller ids; linkMicWrapper and postIfAlive are
 * inherited from BasePolyvLinkMicFragment.
 */
abstract class BasePolyvLinkMicControllerFragment : BasePolyvLinkMicFragment() {

    /**
     * Never assigned in this class; onAttachFragment hands whatever it holds at attach time, null
     * included, to a brush child.
     */
    var pptFragment: PolyvPptFragment? = null

    /**
     * Only its view's visibility is used, toggled together with the brush button; it stays null
     * unless set from outside this class.
     */
    var brushPptFragment: BasePolyvLinkMicBrushPptFragment? = null

    /**切换摄像头*/
    lateinit var cameraSwitchController: View

    /**连麦通话*/
    lateinit var linkMicCallController: View

    /**连麦底部*/
    lateinit var linkMicBottomController: View

    /**画笔*/
    lateinit var brushController: View

    /**摄像头开、关*/
    lateinit var cameraController: View

    /**麦克风开关*/
    lateinit var micController: View

    /**
     * Switching cameras changes no button state and sends no chat event.
     */
    private fun onCameraSwitchClick(view: View){
        linkMicWrapper.switchCamera()
    }

    private fun onCameraClick(view: View){
        // 打开/关闭摄像头
        val media = PolyvLinkMicMedia()
        // Selected means muted, so a tap asks for the opposite: a camera that is on (not selected)
        // yields isMute true.
        media.isMute = !cameraController.isSelected
        media.type = "video"
        // The server is told first; if sending fails, the button, engine and member list are left
        // untouched so all three stay in step.
        val result = PolyvChatManager.getInstance().sendMuteEvent(media)
        if (!result) {
            return
        }
        cameraController.isSelected = !cameraController.isSelected
        // Only the video path updates the member list's self-mute mark.
        linkMicWrapper.muteLocalVideo(media.isMute)

        (parentFragment as? BasePolyvLinkMicParentFragment)?.memberFragment?.setSelfMute(media.isMute)
    }

    private fun onMicClick(view: View){
        // 打开/关闭麦克风
        val media = PolyvLinkMicMedia()
        // Same selected-means-muted rule as the camera, for example selected true gives isMute
        // false and unmutes the mic.
        media.isMute = !micController.isSelected
        media.type = "audio"
        val result = PolyvChatManager.getInstance().sendMuteEvent(media)
        if (!result) {
            return
        }
        micController.isSelected = !micController.isSelected
        linkMicWrapper.muteLocalAudio(media.isMute)
    }


    /**
     * Opens or closes the PPT brush, then tells whichever fragment implements BrushStatusCallback.
     */
    private fun onBrushClick(view: View) {
        val fragment = parentFragment as? BasePolyvLinkMicParentFragment ?: return
        // The brush is refused with a toast unless the parent reports the link-mic view as active.
        if (!fragment.isLinkMicActive()) {
            ToastUtils.showLong("请将ppt切换到主屏再进行画笔操作")
            return
        }
        val pptAuthentic = PolyvPPTAuthentic()
        // Selected before the toggle means this tap opens the brush, giving status 1.
        pptAuthentic.status = if (brushController.isSelected) "1" else "0"
        //发送画笔权限设置命令
        if (fragment.isLinkMicActive() && !pptAuthentic.hasTeacherAthuentic()) {
            fragment.pptFragment?.applyAuthentic(PolyvGsonUtil.toJson(pptAuthentic))
        }
        // For example, with the button selected the web view receives {"status":"open"}.
        fragment.pptFragment?.pptView?.sendWebMessage("setPaintStatus", "{\"status\":\"${if (brushController.isSelected) "open" else "close"}\"}")
        // The brush pane is shown exactly when this tap opens the brush.
        brushPptFragment?.view?.let {
            it.isVisible = brushController.isSelected
        }
        // The flag flips after use, so after a tap that opens the brush it is false, and true once
        // the brush is closed.
        brushController.isSelected = !brushController.isSelected

        //把画笔状态通知给页面中实现回调的 Fragment
        activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull {
            // Each top-level fragment is searched in turn, and only the first match found is
            // notified.
            it.findFragmentByClass(BrushStatusCallback::class.java)
        }?.let {
            (it as? BrushStatusCallback)?.onBrushStatusChanged(brushController.isSelected)
        }
    }

    /**
     * Leaving is delegated to the parent's dialog; the channel is left by code outside this click.
     */
    private fun onLinkMicCallClick(view: View){
        // 退出连麦
        (parentFragment as? BasePolyvLinkMicParentFragment)?.showExitDialog()
    }


    /**
     * Callbacks do no view work directly; they post a runnable through postIfAlive so nothing runs
     * once the fragment is gone.
     */
    private val linkMicEventHandler: PolyvLinkMicAGEventHandler = object : PolyvLinkMicAGEventHandler() {
        override fun onJoinChannelSuccess(s: String, i: Int, i2: Int) {
            LogDispatcher.info(TAG, "onJoinChannelSuccess: $s $i $i2")
            this@BasePolyvLinkMicControllerFragment.postIfAlive(JoinChannelRunnable(this@BasePolyvLinkMicControllerFragment))
        }

        override fun onFirstRemoteVideoDecoded(i: Int, i2: Int, i3: Int, i4: Int) {
        }

        override fun onUserJoined(i: Int, i2: Int) {
        }

        override fun onUserOffline(i: Int, i2: Int) {
        }

        override fun onUserMuteVideo(i: Int, z: Boolean) {
        }

        override fun onUserMuteAudio(i: Int, z: Boolean) {
        }

        override fun onLeaveChannel() {
            LogDispatcher.info(TAG, "onLeaveChannel:")
            this@BasePolyvLinkMicControllerFragment.postIfAlive(LeaveChannelRunnable(this@BasePolyvLinkMicControllerFragment))
        }
    }

    /**
     * Dispatches chat socket messages by event name; payloads are JSON strings parsed with
     * PolyvGsonUtil.
     */
    private val messageListener: PolyvNewMessageListener = object : PolyvNewMessageListener {
        override fun onNewMessage(content: String?, event: String?) {
            LogDispatcher.info(TAG, "onNewMessage: $event $content")
            if ("joinResponse" == event) {
                val micJojnResuletModel = PolyvGsonUtil.fromJson(MicJojnResuletModel::class.java, content)
                // For joinResponse the camera controls and video mute are set from the parent's
                // link-mic type before the engine join below.
                updateCameraState(micJojnResuletModel.roomId)
            }
            if ("joinResponse" == event) {
                linkMicWrapper.joinChannel("")
            } else if ("joinLeave" == event) {
                // A user leaving the mic queue makes this client leave only when that user is the
                // local link-mic uid.
                handleJoinLeave(content)
            } else if ("MUTE_USER_MICRO" == event) {
                handleMuteMedia(PolyvGsonUtil.fromJson(PolyvLinkMicMedia::class.java, content))
            } else if ("OPEN_MICROPHONE" == event) {
                val micphoneStatus = PolyvGsonUtil.fromJson(PolyvMicphoneStatus::class.java, content)
                updateMicphoneStatus(micphoneStatus)
            } else if ("O_TEACHER_INFO" == event) {
                val teacherInfo = PolyvGsonUtil.fromJson(PolyvTeacherInfo::class.java, content)
                // O_TEACHER_INFO and LOGIN both parse to PolyvTeacherInfo and replace the stored
                // teacher.
                PolyvDemoClient.getInstance().setTeacher(teacherInfo)
            } else if ("LOGIN" == event) {
                val teacherInfo = PolyvGsonUtil.fromJson(PolyvTeacherInfo::class.java, content)
                PolyvDemoClient.getInstance().setTeacher(teacherInfo)
            } else if ("TEACHER_SET_PERMISSION" == event) {
                processBrushPermission(content, event)
            }

        }

        override fun onDestroy() {

        }
    }

    /**
     * Applies a mute ordered by the server; any type other than "video" is handled as audio, and a
     * null media is ignored.
     */
    open fun handleMuteMedia(media: PolyvLinkMicMedia?) {
        if (media == null) {
            return
        }
        if ("video" == media.type) {
            ToastUtils.showShort(if (media.isMute) "摄像头已关闭" else "摄像头已打开")
            linkMicWrapper.muteLocalVideo(media.isMute)
            // Mirroring isMute into the selected flag keeps the next local tap asking for the
            // opposite state.
            cameraController.isSelected = media.isMute
        } else {
            ToastUtils.showShort(if (media.isMute) "麦克风已关闭" else "麦克风已打开")
            linkMicWrapper.muteLocalAudio(media.isMute)
            micController.isSelected = media.isMute
        }
    }

    /**处理连麦画笔权限*/
    open fun processBrushPermission(content: String?, event: String) {
        // Ignored unless the parent is a link-mic parent with a PPT fragment, and when the content
        // does not parse.
        val fragment = parentFragment as? BasePolyvLinkMicParentFragment ?: return
        val pptFragment = fragment.pptFragment ?: return
        LogDispatcher.info(TAG, "processBrushPermission: $content")
        val pptAuthentic = PolyvGsonUtil.fromJson(PolyvPPTAuthentic::class.java, content) ?: return
        // PPT-or-above permission for another user ends processing here; for this user it enables
        // painting in the web view and applies the permission only when link-mic is active or
        // hasNoAthuentic holds.
        if (pptAuthentic.hasPPTOrAboveType()) {
            if (pptAuthentic.userId != PolyvChatManager.getInstance().userId) return
            pptFragment.pptView.sendWebMessage("setPaintPermission", "{\"userType\":\"" + pptAuthentic.type + "\"}")
            pptFragment.pptView.sendWebMessage("setPaintStatus", "{\"status\":\"open\"}")
            if (fragment.isLinkMicActive() || pptAuthentic.hasNoAthuentic()) {
                pptFragment.applyAuthentic(content)
            }
        } else if ("voice" == pptAuthentic.type && pptAuthentic.userId == PolyvChatManager.getInstance().userId) {
            (linkMicBottomController)?.apply {
                // A voice grant shows the bottom bar and unmutes the mic; a withdrawal hides the
                // bar and mutes it.
                isVisible = pptAuthentic.hasVoicePermission()
            }
            linkMicWrapper.muteLocalAudio(!pptAuthentic.hasVoicePermission())
        }

        //连麦用户
        if (pptAuthentic.userId != PolyvChatManager.getInstance().userId) return

        // The brush button is only visible while the grant's status is 1.
        if (pptAuthentic.hasPPTOrAboveType()) {
            (brushController)?.apply {
                isVisible = "1" == pptAuthentic.status
            }

            // With link-mic active the pane follows the status and the flag is cleared, so the
            // next tap closes the brush; otherwise the pane is hidden and the flag set, so the
            // next tap opens it.
            if (fragment.isLinkMicActive()) {
                brushPptFragment?.view?.let {
                    it.isVisible = "1" == pptAuthentic.status
                }

                brushController.isSelected = false
            } else {
                brushPptFragment?.view?.let {
                    it.isVisible = false
                }

                brushController.isSelected = true
            }

            //把画笔状态通知给页面中实现回调的 Fragment
            activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull {
                it.findFragmentByClass(BrushStatusCallback::class.java)
            }?.let {
                (it as? BrushStatusCallback)?.onBrushStatusChanged(brushController.isSelected)
            }
        }
    }

    /**
     * 离开连麦频道
     */
    private fun leaveChannelIfUid(userId: String?) {
        // Only the local user's own id triggers leaving the channel and the toast.
        if (userId == linkMicWrapper.linkMicUid) {
            linkMicWrapper.leaveChannel()
            ToastUtils.showLong("关闭连麦")
        }
    }

    /**
     * 更新本地音视频设备
     */
    private fun updateMicphoneStatus(status:PolyvMicphoneStatus?) {
        if (status == null) return
        val isAudio = "audio" == status.type
        // Camera controls are hidden only for type exactly "audio"; "Video", "Audio" and "video"
        // all show them, even on events that the branches below ignore.
        cameraController.isVisible = !isAudio
        cameraSwitchController.isVisible = !isAudio

        // Capitalised Video or Audio with close makes this client leave only if the id is its own;
        // capitalised open events fall through with no action.
        if (("Video" == status.type || "Audio" == status.type) && "close" == status.status) {
            leaveChannelIfUid(status.userId)
        } else if (("Video" == status.type || "Audio" == status.type) && "open" == status.status) {
            // 首字母大写类型的开启事件不做处理
        } else if (("audio" == status.type || "video" == status.type) && "open" == status.status) {
            //开启麦克风
            LogDispatcher.info(TAG, "processMicPhone: open linkMic")

            // An empty userId marks a room-wide opening, posted on PolyvRxBus as openCallLinkMic.
            if (TextUtils.isEmpty(status.userId)) {
                val polyvTeacherStatusInfo = PolyvTeacherStatusInfo()
                polyvTeacherStatusInfo.setWatchStatus("openCallLinkMic")
                PolyvRxBus.get().post(polyvTeacherStatusInfo)
            }

            // The call button is enabled here, but the bottom bar stays hidden until the join
            // callback shows it.
            this.postIfAlive {
                linkMicCallController.isEnabled = true
                linkMicBottomController?.isVisible = false
            }
        } else if (("audio" == status.type || "video" == status.type) && "close" == status.status) {
            //关闭连麦
            LogDispatcher.info(TAG, "processMicPhone: close linkMic")

            // A close aimed at another user is ignored; a null userId continues as a room-wide
            // close.
            if (status.userId != null && status.userId != linkMicWrapper.linkMicUid) return

            if (TextUtils.isEmpty(status.userId)) {
                val polyvTeacherStatusInfo = PolyvTeacherStatusInfo()
                polyvTeacherStatusInfo.setWatchStatus("closeCallLinkMic")
                PolyvRxBus.get().post(polyvTeacherStatusInfo)
            }
            // The room-wide or self-targeted close leaves the channel before the UI is reset.
            linkMicWrapper.leaveChannel()

            this.postIfAlive {
                linkMicCallController.isEnabled = false
                linkMicBottomController?.isVisible = false
            }
        }
    }


    private fun updateCameraState(roomId:String?) {
        // Only "video" or "Video" counts as video link-mic; any other value, null included, takes
        // the voice-only branch.
        val linkMicType = (parentFragment as? BasePolyvLinkMicParentFragment)?.videoView?.linkMicType
        if ("video".equals(linkMicType) || "Video".equals(linkMicType)) {
            // 语音/视频连麦
            cameraController?.isVisible = true
            cameraSwitchController?.isVisible = true

            // Video link-mic starts with the local camera stream unmuted.
            linkMicWrapper.muteLocalVideo(false)
        } else {
            // 语音连麦
            cameraController?.isVisible = false
            cameraSwitchController?.isVisible = false
            //关闭本地视频发送，使其不传本地视频流
            linkMicWrapper.muteLocalVideo(true)

            (parentFragment as? BasePolyvLinkMicParentFragment)?.memberFragment?.setSelfMute(true)
        }

    }

    /**监听麦序离开事件*/
    fun handleJoinLeave(content: String?) {
        // Returns without action if the content does not parse or carries no user.
        val model = PolyvGsonUtil.fromJson(PolyvJoinLeaveSEvent::class.java, content) ?: return
        val user = model.user ?: return
        leaveChannelIfUid(user.userId)
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Each attaching brush child gets the current pptFragment.
        if (childFragment is BasePolyvLinkMicBrushPptFragment) {
            childFragment.pptFragment = pptFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so engine callbacks reach this fragment even
        // while its view is destroyed.
        linkMicWrapper.addEventHandler(linkMicEventHandler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every id must exist in the subclass layout, because these lateinit fields are read by
        // every handler.
        cameraSwitchController = view.findViewById(R.id.controller_camera_switch)
        linkMicCallController = view.findViewById(R.id.controller_link_mic_call)
        linkMicBottomController = view.findViewById(R.id.link_mic_bottom_controller)
        brushController = view.findViewById(R.id.controller_brush)
        cameraController = view.findViewById(R.id.controller_camera)
        micController = view.findViewById(R.id.controller_mic)

        // The bottom bar stays hidden until a join succeeds or a voice permission is granted.
        linkMicBottomController?.isVisible = false
        brushController.setOnClickListener(this@BasePolyvLinkMicControllerFragment::onBrushClick)
        cameraSwitchController.setOnClickListener(this@BasePolyvLinkMicControllerFragment::onCameraSwitchClick)
        cameraController.setOnClickListener(this@BasePolyvLinkMicControllerFragment::onCameraClick)
        linkMicCallController.setOnClickListener(this@BasePolyvLinkMicControllerFragment::onLinkMicCallClick)
        micController.setOnClickListener(this@BasePolyvLinkMicControllerFragment::onMicClick)

        // Added here and removed in onDestroyView because message handlers write to the views
        // bound above.
        PolyvChatManager.getInstance().addNewMessageListener(messageListener)

    }
    override fun onDestroyView() {
        super.onDestroyView()
        PolyvChatManager.getInstance().removeNewMessageListener(messageListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        linkMicWrapper.removeEventHandler(linkMicEventHandler)
    }


    companion object {
        /**
         * The runnables repeat this tag as a literal, so a change here should be copied there.
         */
        private const val TAG = "KW_PolyvLinkMicConF"
    }
}
