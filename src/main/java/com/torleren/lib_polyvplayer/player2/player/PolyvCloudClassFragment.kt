/*
 * Plays a Polyv cloud-class live stream and turns player callbacks into PolyvRxBus events. The
 * events carry a watchStatus string on PolyvTeacherStatusInfo or PolyvLiveClassDetailVO, and other
 * screens listen for them. State codes are also written to the inherited PptSwapState. A chat
 * message listener lives from onCreate to onDestroy and switches the main screen on slice events,
 * but only while link mic is joined. Player listeners are attached in onViewCreated after the base
 * has assigned videoView. Playback starts only when a caller invokes playClassVideo.
 */
package com.torleren.lib_polyvplayer.player2.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.listener.IPolyvVideoViewListenerEvent
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO
import com.easefun.polyv.cloudclass.model.PolyvSocketSliceControlVO
import com.easefun.polyv.cloudclass.model.PolyvTeacherStatusInfo
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.easefun.polyv.cloudclass.video.api.IPolyvCloudClassListenerEvent
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.easefun.polyv.foundationsdk.rx.PolyvRxBus
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.linkmic.PolyvLinkMicWrapper
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.PolyvLinkMicWrapperHolder
import com.torleren.lib_polyvplayer.util.PolyvPlayerHelper
import com.torleren.util.LogDispatcher

/**
 * 云课堂Fragment
 */
open class PolyvCloudClassFragment : BasePolyvVideoFragment<PolyvCloudClassVideoView>() {

    companion object {
        private const val logTag = "KW_PolyvCloudClassFragment"
    }

    /**
     * 通知ppt显示状态
     */
    private fun notifyPptStatus(pptShow: Boolean) {
        // For example, pptShow true posts "live_ppt" and false posts "live_no_ppt".
        val message = PolyvTeacherStatusInfo().also { it.watchStatus = if (pptShow) "live_ppt" else "live_no_ppt" }
        PolyvRxBus.get().post(message)
    }

    /**
     * 直播开始
     */
    private fun notifyLiveStarted() {
        // Two events are posted for one start: a teacher status of "star", then a class detail
        // status of "live".
        PolyvTeacherStatusInfo().also {
            it.watchStatus = "star"
            PolyvRxBus.get().post(it)
        }
        PolyvLiveClassDetailVO.DataBean().also {
            it.watchStatus = "live"
            PolyvRxBus.get().post(it)
        }
    }

    /**
     * This listener is registered in onCreate, before any view exists, and it outlives
     * onDestroyView. For that reason it must check the view before touching videoView.
     */
    private val sliceMessageListener = object : PolyvNewMessageListener {
        override fun onNewMessage(message: String?, event: String?) {
            when (event) {
                // 主屏副屏切换
                "onSliceID", "onSliceControl" -> {
                    activity?.let { activity ->
                        // 仅在已加入连麦时处理
                        if (PolyvLinkMicWrapperHolder.newInstance(activity).joinStatus) {
                            val sliceControlVO = PolyvGsonUtil.fromJson(PolyvSocketSliceControlVO::class.java, message)
                            // A null parse result, null data, or a missing view all drop the
                            // message silently. The view check also prevents access to the
                            // lateinit videoView before onViewCreated has run.
                            if (sliceControlVO != null && sliceControlVO.data != null && this@PolyvCloudClassFragment.view != null) {
                                // isCamClosed 0 passes true and any other value passes false; for
                                // example, 1 gives false.
                                videoView.updateMainScreenStatus(sliceControlVO.data.isCamClosed == 0)
                            }
                        }
                    }
                }
            }
        }

        override fun onDestroy() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy, so each fragment instance adds and removes the
        // same listener object exactly once.
        PolyvChatManager.getInstance().addNewMessageListener(sliceMessageListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The video view itself is the fragment's root, which satisfies the cast in the base
        // onViewCreated.
        return PolyvCloudClassVideoView(requireContext()).apply {
            id = R.id.vv_polyv
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        PolyvChatManager.getInstance().removeNewMessageListener(sliceMessageListener)
    }

    /**
     * 播放回调
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super must run first because it assigns videoView, which the listeners below use.
        super.onViewCreated(view, savedInstanceState)
        videoView.setOnNoLiveAtPresentListener(object : IPolyvCloudClassListenerEvent.OnNoLiveAtPresentListener {
            override fun onNoLiveAtPresent() {
                // Records state 3, then posts "no_stream" so the UI can show that no live stream
                // is present.
                state.changeState(3)
                LogDispatcher.info(logTag, "直播未开始")
                // 直播未开始+ui
                PolyvTeacherStatusInfo().also {
                    it.watchStatus = "no_stream"
                    PolyvRxBus.get().post(it)
                }
            }

            override fun onLiveEnd() {
                // On live end the state becomes 7, "end" is posted, and the link-mic channel is
                // left.
                state.changeState(7)
                LogDispatcher.info(logTag, "直播已结束")
                // 通知直播结束+ui
                PolyvLiveClassDetailVO.DataBean().also {
                    it.watchStatus = "end"
                    PolyvRxBus.get().post(it)
                }
                PolyvLinkMicWrapper.getInstance().leaveChannel()
            }
        })
        videoView.setMicroPhoneListener { status ->
            PolyvCommonLog.d(logTag, "showMicPhoneLine")
            PolyvTeacherStatusInfo().also {
                // Only status 4 maps to "closeCallLinkMic"; every other value, such as 3, maps to
                // "openCallLinkMic".
                it.watchStatus = if (status == 4) "closeCallLinkMic" else "openCallLinkMic"
                PolyvRxBus.get().post(it)
            }
        }
        videoView.setOnPPTShowListener(object : IPolyvVideoViewListenerEvent.OnPPTShowListener {
            override fun showPPTView(visibility: Int) {
                // The external listener is called first, and then the bus event is posted. VISIBLE
                // gives "live_ppt", while INVISIBLE or GONE gives "live_no_ppt".
                pptShowListener?.showPPTView(visibility)
                notifyPptStatus(visibility == View.VISIBLE)
            }

            override fun showNoPPTLive(noLive: Boolean) {
                // This case is only forwarded; no bus event is posted for it.
                pptShowListener?.showNoPPTLive(noLive)
            }
        })
        videoView.setOnPreparedListener(object : IPolyvVideoViewListenerEvent.OnPreparedListener {
            override fun onPreparing() {
                state.changeState(1)
                PolyvCommonLog.i(logTag, "onPreparing")
            }

            override fun onPrepared() {
                // Prepared moves the state from 1 to 2 and then posts the live-started events.
                state.changeState(2)
                notifyLiveStarted()
            }

        })
    }

    /**
     * 播放视频
     */
    open fun playClassVideo(url: String) {
        // The params take the user and viewer IDs and the nickname from PolyvServer at call time.
        // afterPlay runs only after playByMode has been given these params.
        val videoParams = PolyvCloudClassVideoParams(url, PolyvServer.userId, PolyvServer.viewerId).apply {
            buildOptions("wait_ad", true)
            buildOptions("marquee", true)
            buildOptions("params2", PolyvServer.nickname)
        }
        videoView.playByMode(videoParams, 1002)
        PolyvPlayerHelper.afterPlay(videoView, videoParams)
    }

}
