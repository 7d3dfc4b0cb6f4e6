/*
 * Shows a landscape teacher image for link-mic and keeps its visibility and its selected and
 * enabled state in step with the session. Three inputs drive it. Link-mic engine callbacks for
 * joining and leaving a channel toggle the image's selected state. Chat socket slice messages may
 * switch the wrapper to audience and republish a status. PolyvTeacherStatusInfo events from
 * PolyvRxBus are mapped by applyTeacherStatus. The chat listener and engine handler live from
 * onCreate to onDestroy, while the bus subscription and join-status observer start in
 * onViewCreated.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceControlVO
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.growingio.android.sdk.autoburry.VdsAgent
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.base.fragment.BaseFragment
import com.torleren.lib_polyvplayer.databinding.FragmentLinkMicTeacherInfoLandscapeBinding
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.util.LogDispatcher

/**
 * 横屏连麦老师图片窗口
 */
class PolyvLinkMicTeacherInfoLandscapeFragment: BasePolyvLinkMicFragment() {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentLinkMicTeacherInfoLandscapeBinding

    private val chatListener = ChatMessageListener()

    /**
     * Only the join-success and leave callbacks act; every other override is left empty.
     */
    private var agEventHandler: PolyvLinkMicAGEventHandler = object : PolyvLinkMicAGEventHandler() {
        override fun onUserOffline(uid: Int, reason: Int) {

        }

        override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {

        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {

        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {

        }

        override fun onUserJoined(uid: Int, elapsed: Int) {

        }

        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            // Inside the object expression `this` is the handler, so the outer fragment is named
            // explicitly and the change is handed to postIfAlive rather than applied directly.
            val fragment = this@PolyvLinkMicTeacherInfoLandscapeFragment
            fragment.postIfAlive(ShowSelectedRunnable(fragment))
        }

        override fun onLeaveChannel() {
            val fragment = this@PolyvLinkMicTeacherInfoLandscapeFragment
            fragment.postIfAlive(HideSelectedRunnable(fragment))
        }
    }

    /**
     * Reads viewBinding when run, so it depends on onCreateView having already assigned it.
     */
    private class ShowSelectedRunnable(private val fragment: PolyvLinkMicTeacherInfoLandscapeFragment) : Runnable {

        override fun run() {
            fragment.viewBinding.teacherImage?.isSelected = true
        }
    }

    private class HideSelectedRunnable(private val fragment: PolyvLinkMicTeacherInfoLandscapeFragment) : Runnable {

        override fun run() {
            fragment.viewBinding.teacherImage?.isSelected = false
        }
    }

    private inner class ChatMessageListener : PolyvNewMessageListener {

        override fun onNewMessage(message: String?, event: String?) {
            // Only the two slice events are handled, and only while the wrapper reports joinStatus
            // as true.
            if (("onSliceControl" == event
                    || "onSliceID" == event) && linkMicWrapper.joinStatus) {
                val sliceControlVo: PolyvSocketSliceControlVO? = PolyvGsonUtil.fromJson(
                    PolyvSocketSliceControlVO::class.java, message
                )
                // A message that fails to parse or has no data payload is dropped silently.
                if (sliceControlVo == null || sliceControlVo.data == null) {
                    return
                }
                // A camera-closed flag of 1 marks the wrapper as audience and publishes a
                // showSubView status on the bus. This fragment's own subscriber has no branch for
                // that value, so it changes nothing here.
                if (sliceControlVo.data.isCamClosed == 1) {
                    linkMicWrapper.audience = true
                    val polyvTeacherStatusInfo = PolyvTeacherStatusInfo()
                    polyvTeacherStatusInfo.watchStatus = "showSubView"
                    PolyvRxBus.get().post(polyvTeacherStatusInfo)
                }
            }
        }

        override fun onDestroy() {

        }
    }

    /**
     * Maps a status string to view changes. "end" and "no_stream" hide the whole fragment view and
     * "star" shows it. The ppt values go through the join-status guard, and any unlisted value is
     * ignored.
     */
    private fun applyTeacherStatus(polyvTeacherStatusInfo: PolyvTeacherStatusInfo){
        val watchStatus = polyvTeacherStatusInfo.watchStatus
        PolyvCommonLog.d(TAG, "teacher receive status:$watchStatus")
        when (watchStatus) {
            "end", "no_stream" -> {
                view?.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
            }
            "star" -> {
                view?.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
            }
            "live_ppt" -> {
                setContainerVisibility(View.VISIBLE)
            }
            "live_no_ppt" -> {
                setContainerVisibility(View.GONE)
            }
            "openCallLinkMic" -> {
                // When already joined, the open event is logged and dropped, so the image's
                // current state is kept.
                if (linkMicWrapper.joinStatus) {
                    LogDispatcher.verbose(TAG, "onTeacherStatusInfo: 已加入聊天成功，但错误的收到了打开连麦事件")
                    return
                }
                view?.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
                // 未在连麦中时，取消点亮老师头像并允许点击
                if (linkMicWrapper.joinStatusLiveData.value != true) {
                    viewBinding.teacherImage.isSelected = false
                    viewBinding.teacherImage.isEnabled = true
                }
            }
            "closeCallLinkMic" -> {
                // Unlike the open case, closing applies whatever the join status, hiding the view
                // and disabling the image.
                view?.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
                viewBinding.teacherImage.isSelected = false
                viewBinding.teacherImage.isEnabled = false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and removed in onDestroy, so the listener follows the fragment's
        // lifecycle, not its view's.
        PolyvChatManager.getInstance().addNewMessageListener(chatListener)
        linkMicWrapper.addEventHandler(agEventHandler)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = FragmentLinkMicTeacherInfoLandscapeBinding.inflate(inflater, container, false).apply { viewBinding = this }.root

    override fun onDestroy() {
        super.onDestroy()
        PolyvChatManager.getInstance().removeNewMessageListener(chatListener)
        linkMicWrapper.removeEventHandler(agEventHandler)
    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view starts hidden until a status event shows it.
        view.visibility = View.GONE
        VdsAgent.onSetViewVisibility(view, View.GONE)

        // 加入连麦时，点亮老师img
        linkMicWrapper.joinStatusLiveData.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.teacherImage.isSelected = true
            }
        }

        // 点击老师图片，交由父Fragment处理
        viewBinding.teacherImage.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            (parentFragment as? BasePolyvLinkMicParentFragment)?.requestPermissions()
        }

        // The subscription is disposed at the fragment's ON_DESTROY.
        PolyvRxBus.get().toObservable(PolyvTeacherStatusInfo::class.java)
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe { applyTeacherStatus(it) }
    }

    private fun setContainerVisibility(visibility: Int) {
        // Skipped while joined, so a "live_no_ppt" status arriving with joinStatus true leaves the
        // view visible during an active link-mic.
        if (!linkMicWrapper.joinStatus) {
            view?.let {
                it.visibility = visibility
                VdsAgent.onSetViewVisibility(it, visibility)
            }
        }
    }

    companion object {
        private const val TAG = "KW_PolyvLinkMicTeachIF"
    }

}
