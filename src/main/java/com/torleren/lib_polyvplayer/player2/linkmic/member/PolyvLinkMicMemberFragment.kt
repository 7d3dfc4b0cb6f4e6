/*
 * A fragment that shows link-mic members as video tiles inside memberContainer, using one lazily
 * built PolyvLinkMicVideoAdapter. The base class supplies joinList and calls updateJoinList; this
 * class also re-runs it on resume, pause and configuration change, so tiles appear only while
 * resumed and in the orientation passed to the constructor. A chat listener, registered for the
 * life of the view, watches OPEN_MICROPHONE messages and switches the adapter into or out of
 * audio-only mode. Camera state comes in through updateCamStatus and is stored on the same
 * adapter.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.member

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.businesssdk.model.link.PolyvJoinInfoEvent
import com.easefun.polyv.businesssdk.model.link.PolyvMicphoneStatus
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.lib_polyvplayer.databinding.FragmentPolyvLinkMicMemberBinding
import com.torleren.view.asyncinflater.ViewBinderInjector

/**
 * orientation is compared with resources.configuration.orientation, so pass a Configuration
 * orientation constant such as ORIENTATION_PORTRAIT.
 */
open class PolyvLinkMicMemberFragment(
    private val orientation: Int,
) : BasePolyvLinkMicMemberFragment() {

    companion object {
        const val hasPptKey = "hasPpt"
    }

    /**
     * Created on first use, so linkMicWrapper.linkMicUid must be ready by then; the camera starts
     * as closed and item clicks are ignored.
     */
    private val adapter: ViewBindingItemBinder<PolyvJoinInfoEvent, *> by lazy {
        PolyvLinkMicVideoAdapter("${linkMicWrapper.linkMicUid}", false) {}
    }

    override fun updateJoinList(list: List<PolyvJoinInfoEvent>) {
        // 仅在可见且屏幕方向匹配时显示成员视频
        if (isResumed && resources.configuration.orientation == orientation) {
            // The fragment must be created with an arguments bundle, or the !! throws; a missing
            // key reads as false.
            val hasPpt = arguments?.getBoolean(hasPptKey)!!
            // Without a PPT, teacher entries are left out, so a list of one teacher and two
            // students shows only the two student tiles.
            ViewBinderInjector.injectSync(viewBinding.memberContainer, if (hasPpt) list else list.filter { it.userType != "teacher" }, adapter)
        } else {
            viewBinding.memberContainer.removeAllViews()
        }
    }

    /**
     * The flag is only read in onBindViewHolder, so it takes effect the next time the list is
     * bound.
     */
    override fun updateCamStatus(openCam: Boolean) {
        (adapter as? PolyvLinkMicVideoAdapter)?.cameraOpen = openCam
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateJoinList(joinList)
    }

    override fun onResume() {
        super.onResume()
        updateJoinList(joinList)
    }

    override fun onPause() {
        super.onPause()
        // Runs the check again after pausing, so the tiles follow the new lifecycle state.
        updateJoinList(joinList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so no message reaches this fragment after
        // its view is gone.
        PolyvChatManager.getInstance().removeNewMessageListener(messageListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PolyvChatManager.getInstance().addNewMessageListener(messageListener)
    }

    private val messageListener = object : PolyvNewMessageListener {
        override fun onNewMessage(msgJson: String?, event: String?) {
            // 连麦状态变化
            if ("OPEN_MICROPHONE" == event) {
                // A null result is handled in updateMicStatus.
                val status = PolyvGsonUtil.fromJson(PolyvMicphoneStatus::class.java, msgJson)
                // 更新麦克风状态
                updateMicStatus(status)
            }
        }

        override fun onDestroy() {

        }
    }

    private fun updateMicStatus(status: PolyvMicphoneStatus?) {
        if (status == null) return
        (adapter as? PolyvLinkMicVideoAdapter)?.audioOnly = status.type == "audio"
    }

    /**
     * Set in onCreateView, so updateJoinList must not run before the view exists.
     */
    private lateinit var viewBinding: FragmentPolyvLinkMicMemberBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentPolyvLinkMicMemberBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
}
