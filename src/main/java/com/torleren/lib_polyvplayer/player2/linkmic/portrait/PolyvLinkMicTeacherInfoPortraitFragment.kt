/*
 * Shows the live teacher's name, avatar and online count, plus a link-mic panel that slides in
 * from the right. Teacher status events on PolyvRxBus go to handleTeacherStatus, which shows or
 * hides the fragment, sets the link-mic text and enabled state, and slides linkMicLayout. The chat
 * listener turns slice-control messages into a "showSubView" status posted on the same bus. The
 * link-mic event handler changes the text and root visibility on join and leave. All of these
 * share viewBinding, which exists only after onCreateView, and subViewShown, which only
 * animateSubView changes.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceControlVO
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo
import com.easefun.polyv.cloudclassdemo.watch.PolyvDemoClient
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicAGEventHandler
import com.growingio.android.sdk.autoburry.VdsAgent
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.lib_polyvplayer.databinding.FragmentLinkMicTeacherInfoPortraitBinding
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.util.AppTaskExecutor
import com.torleren.util.LogDispatcher
import com.torleren.util.DensityUtils
import com.torleren.lib_polyvplayer.ImageLoader

/**
 * desc   : 连麦老师信息
 */
class PolyvLinkMicTeacherInfoPortraitFragment : BasePolyvLinkMicFragment() {

    companion object {
        private const val TAG = "KW_PolyvLinkMicTeachIF"
    }

    /**
     * Assigned in onCreateView, so any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentLinkMicTeacherInfoPortraitBinding

    /**
     * True once linkMicLayout has been sent toward translationX 0, the fully shown position; false
     * while it sits at the collapsed offset.
     */
    private var subViewShown = false

    /**
     * If the teacher has no data, only the online count is refreshed and the old name and avatar
     * stay.
     */
    private fun updateTeacherInfo() {
        viewBinding.onlineNumber.text =
            "${PolyvChatManager.getInstance().onlineCount}" + "人在线"
        PolyvDemoClient.getInstance().teacher?.apply {
            if (data != null) {
                viewBinding.teacherNameVertical.text = data.nick
                ImageLoader.getInstance().loadImage(context, data.pic, viewBinding.teacherImg)
            }
        }
    }

    /**
     * Showing always goes through animateSubView, which does nothing if the panel is already
     * shown; hiding only runs when the panel is open, and it also clears the arrow's selected
     * state.
     */
    private fun updateLinkMicButton(linkMicButtonShow: Boolean) {
        if (linkMicButtonShow) {
            animateSubView(true)
            viewBinding.linkMicArrow.isSelected = true
            return
        }
        if (subViewShown) {
            animateSubView(false)
            viewBinding.linkMicArrow.isSelected = false
        }
    }

    /**
     * Pushes the panel right by its width minus 36dp, so only a 36dp strip stays visible; e.g.
     * width 300px with 36dp = 108px gives translationX 192. It must run after measurement: with
     * measuredWidth 0 the panel would shift left by 36dp instead.
     */
    private fun updateSubViewPosition() {
        viewBinding.run {
            linkMicLayout.translationX =
                linkMicLayout.measuredWidth.toFloat() -
                        DensityUtils.dp2px(
                            requireContext(),
                            36f
                        )
        }
    }

    private fun handleTeacherStatus(status: PolyvTeacherStatusInfo) {
        val watchStatus = status.watchStatus
        PolyvCommonLog.d(TAG, "teacher receive status:$watchStatus")
        // Ended or streamless lives hide the whole fragment view; view is null once the view is
        // destroyed, hence the safe call.
        if (status.watchStatus == "end" || status.watchStatus == "no_stream") {
            view?.let {
                it.visibility = View.GONE
                VdsAgent.onSetViewVisibility(it, View.GONE)
            }
            return
        }

        // Both sub-view statuses only snap a closed panel back to its collapsed offset; neither
        // opens or closes the panel.
        when (watchStatus) {
            "hideSubView" -> {
                if (!subViewShown) {
                    updateSubViewPosition()
                }
            }

            "showSubView" -> {
                if (!subViewShown) {
                    updateSubViewPosition()
                }
            }

            "openCallLinkMic" -> {
                val linkMicEventHandler = linkMicWrapper
                // Already joined, so the open event is ignored and no UI changes.
                if (linkMicEventHandler.joinStatus) {
                    LogDispatcher.verbose(TAG, "onTeacherStatusInfo: 已加入聊天成功，但错误的收到了打开连麦事件")
                    return
                }

                view?.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }

                // A true value means a join request is pending, so the "please wait" text set by
                // the observer is kept.
                if (linkMicEventHandler.joinStatusLiveData.value != true) {
                    viewBinding.linkMicStatusImg.isSelected = false
                    viewBinding.linkMicStatusImg.isEnabled = true
                    viewBinding.linkMicStatus.text = "讲师已开启连线"
                    updateLinkMicButton(true)
                }
            }

            "closeCallLinkMic" -> {
                view?.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }

                viewBinding.linkMicStatusImg.isSelected = false
                // A disabled status image no longer fires its click listener, so permissions
                // cannot be requested while link-mic is closed.
                viewBinding.linkMicStatusImg.isEnabled = false
                viewBinding.linkMicStatus.text = "讲师尚未开启连线"
                updateLinkMicButton(false)
            }

            "loginChatRoom" -> {
                updateTeacherInfo()
            }
        }
    }

    /**
     * Does nothing if the panel is already in the requested state. The final translationX call
     * sets the end value: 0 to reveal, diff to collapse, over 1000 ms.
     */
    private fun animateSubView(show: Boolean) {
        if (subViewShown == show) return
        // Status events and SDK callbacks may arrive off the main thread, and view animation must
        // start on it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            AppTaskExecutor.main.post {
                val diff =
                    viewBinding.linkMicLayout.measuredWidth.toFloat() -
                            DensityUtils.dp2px(
                                requireContext(),
                                36f
                            )
                viewBinding.linkMicLayout.animate()
                    .translationXBy(if (show) diff else 0F)
                    .translationX(if (show) 0F else diff)
                    .setDuration(1000)
                    .start().apply {
                        // The flag flips as soon as the animation starts, not when it ends, so a
                        // repeat call in the same direction during the animation is ignored.
                        subViewShown = show
                    }
            }
        } else {
            val diff =
                viewBinding.linkMicLayout.measuredWidth.toFloat() -
                        DensityUtils.dp2px(
                            requireContext(),
                            36f
                        )
            viewBinding.linkMicLayout.animate()
                .translationXBy(if (show) diff else 0F)
                .translationX(if (show) 0F else diff)
                .setDuration(1000)
                .start().apply {
                    subViewShown = show
                }
        }

    }

    /**
     * Reacts only to slice messages and only while joined. A closed camera marks the wrapper as
     * audience and re-posts a "showSubView" status, which reaches handleTeacherStatus through the
     * bus subscription.
     */
    private val chatMessageListener = object : PolyvNewMessageListener {
        override fun onNewMessage(message: String?, channelId: String?) {
            if (channelId == "onSliceControl" || channelId == "onSliceID") {
                if (!linkMicWrapper.joinStatus) {
                    return
                }
                val messageBean = PolyvGsonUtil.fromJson(
                    PolyvSocketSliceControlVO::class.java,
                    message
                )
                if (messageBean?.data?.isCamClosed == 1) {
                    linkMicWrapper.audience = true
                    val status = PolyvTeacherStatusInfo()
                    status.watchStatus = "showSubView"
                    PolyvRxBus.get().post(status)
                }
            }
        }

        override fun onDestroy() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole life, not the view's, and removed in onDestroy.
        PolyvChatManager.getInstance().addNewMessageListener(chatMessageListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the root view itself.
        return FragmentLinkMicTeacherInfoPortraitBinding.inflate(
            inflater,
            container,
            false
        ).also { viewBinding = it }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        PolyvChatManager.getInstance().removeNewMessageListener(chatMessageListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with addEventHandler at the end of onViewCreated, so callbacks stop when the
        // binding's view goes away.
        linkMicWrapper.removeEventHandler(linkMicEventHandler)
    }

    /**
     * On join it shows the in-call text and hides the root view; on leave it restores the "teacher
     * opened link" text and shows the root again.
     */
    private var linkMicEventHandler: PolyvLinkMicAGEventHandler = object :
        PolyvLinkMicAGEventHandler() {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            postIfAlive {
                viewBinding.linkMicStatus.text = "正在和讲师通话中"
                viewBinding.linkMicStatusImg.isSelected = true

                viewBinding.root.let {
                    it.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(it, View.GONE)
                }
            }
        }

        override fun onFirstRemoteVideoDecoded(
            uid: Int,
            width: Int,
            height: Int,
            elapsed: Int
        ) {
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
        }

        override fun onUserOffline(uid: Int, reason: Int) {
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        }

        override fun onLeaveChannel() {
            postIfAlive {
                viewBinding.linkMicStatus.text = "讲师已开启连线"
                viewBinding.linkMicStatusImg.isSelected = false

                viewBinding.root.let {
                    it.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(it, View.VISIBLE)
                }
            }
        }

    }

    @SuppressLint("CheckResult", "ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.let {
            // The fragment starts hidden and only appears on an "openCallLinkMic" status or a
            // channel leave.
            it.visibility = View.GONE
            VdsAgent.onSetViewVisibility(it, View.GONE)
        }

        // measuredWidth is valid only after layout, so the offset is applied now or on the first
        // layout change. The listener removes itself so it runs only once.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            updateSubViewPosition()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    updateSubViewPosition()
                }
            })
        }

        // A true join status means a request was sent, so the UI switches to waiting for the
        // teacher's approval.
        linkMicWrapper.joinStatusLiveData.observe(viewLifecycleOwner) { joinStatus ->
            if (joinStatus == true) {
                viewBinding.linkMicStatus.text = "请等待讲师允许"
                viewBinding.linkMicStatusImg.isSelected = true
            }
        }

        viewBinding.linkMicArrow.setOnClickListener {
            (it as View).let {
                // Toggles the arrow and animates toward the new state.
                viewBinding.linkMicArrow.isSelected = !it.isSelected
                animateSubView(it.isSelected)
            }
        }

        // Permissions are requested through the parent only if it is a
        // BasePolyvLinkMicParentFragment; otherwise the click does nothing.
        viewBinding.linkMicStatusImg.setOnClickListener {
            (parentFragment as? BasePolyvLinkMicParentFragment)?.requestPermissions()
        }

        // The subscription is bound to the view lifecycle and disposed at ON_DESTROY, so
        // handleTeacherStatus is not reached after the view is gone.
        PolyvRxBus.get().toObservable(PolyvTeacherStatusInfo::class.java)
            .compose(AndroidLifecycle.createLifecycleProvider(viewLifecycleOwner).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
            .subscribe {
                handleTeacherStatus(it)
            }

        updateTeacherInfo()

        // Registered last, after the bindings and listeners above are ready.
        linkMicWrapper.addEventHandler(linkMicEventHandler)
    }

}
