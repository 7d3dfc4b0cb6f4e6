/*
 * Wires the brush, camera and mic buttons of a link-mic controller and keeps their selected states
 * in linkMicWrapper. Click handlers write to the wrapper. onResume and onConfigurationChanged read
 * the states back, so they survive a view rebuild. The camera and mic buttons change only after
 * PolyvChatManager accepts the mute event. The brush button works only while the parent fragment
 * reports link mic active. The constructor's orientation limits member-list syncing to the
 * controller whose orientation matches the screen.
 */
package com.torleren.lib_polyvplayer.player2.linkmic

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.easefun.polyv.businesssdk.model.link.PolyvLinkMicMedia
import com.easefun.polyv.businesssdk.model.ppt.PolyvPPTAuthentic
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.foundationsdk.utils.PolyvGsonUtil
import com.easefun.polyv.thirdpart.blankj.utilcode.util.ToastUtils
import com.torleren.lib_polyvplayer.player2.linkmic.member.BasePolyvLinkMicParentFragment
import com.torleren.util.kotlin.findFragmentByClass
import com.torleren.lib_polyvplayer.PptPaintSwitchable

/**
 * @className: com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicControllerContractFragment
 *
 *
 * @description: 连麦控制器组件契约
 */
abstract class BasePolyvLinkMicControllerContractFragment(private val orientation: Int) : BasePolyvLinkMicControllerFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        brushController.setOnClickListener {
            // Outside a BasePolyvLinkMicParentFragment the click does nothing. When link mic is
            // inactive it only shows a toast and changes no state.
            val polyvLinkMicParentFragment = (parentFragment as? BasePolyvLinkMicParentFragment) ?: return@setOnClickListener
            if (!polyvLinkMicParentFragment.isLinkMicActive()) {
                ToastUtils.showLong("请将ppt切换到主屏再进行画笔操作")
                return@setOnClickListener
            }
            val polyvPPTAuthentic = PolyvPPTAuthentic()
            // brushController.isSelected is flipped first, so every value sent below reads the
            // new state.
            brushController.isSelected = !brushController.isSelected
            polyvPPTAuthentic.setStatus(if (brushController.isSelected) "1" else "0")
            if (polyvLinkMicParentFragment.isLinkMicActive() && !polyvPPTAuthentic.hasTeacherAthuentic()) {
                polyvLinkMicParentFragment.pptFragment?.applyAuthentic(PolyvGsonUtil.toJson(polyvPPTAuthentic))
            }
            // The template yields {"status":"open"} or {"status":"close"}. The closing quote is
            // part of each branch.
            polyvLinkMicParentFragment.pptFragment?.pptView?.sendWebMessage("setPaintStatus", "{\"status\":\"${if (brushController.isSelected) "open\"" else "close\""}}")

            brushPptFragment?.view?.run {
                visibility = if (brushController.isSelected) View.VISIBLE else View.GONE
            }
            linkMicWrapper.pptStarted = brushController.isSelected
            // Only the first activity fragment whose findFragmentByClass yields a
            // PptPaintSwitchable gets switchPaint.
            activity?.supportFragmentManager?.fragments?.firstNotNullOfOrNull { it.findFragmentByClass(PptPaintSwitchable::class.java) }?.switchPaint(brushController.isSelected)
        }
        cameraController.setOnClickListener {
            // The mute flag is the opposite of the current selection, so an unselected button asks
            // to mute. If the send succeeds, selected then means muted.
            val polyvLinkMicMedia = PolyvLinkMicMedia()
            polyvLinkMicMedia.setMute(!cameraController.isSelected)
            polyvLinkMicMedia.setType("video")
            if (PolyvChatManager.getInstance().sendMuteEvent(polyvLinkMicMedia)) {
                // The button flips, and the wrapper and local video follow, only when
                // sendMuteEvent returns true. On failure nothing changes.
                cameraController.isSelected = !cameraController.isSelected

                linkMicWrapper.audience = cameraController.isSelected
                linkMicWrapper.muteLocalVideo(polyvLinkMicMedia.isMute)
                (parentFragment as? BasePolyvLinkMicParentFragment)?.memberFragment?.setSelfMute(polyvLinkMicMedia.isMute)
            }
        }
        micController.setOnClickListener {
            val polyvLinkMicMedia = PolyvLinkMicMedia()
            // Same pattern as the camera, for audio. The selection is stored in the wrapper's
            // pptVisible field.
            polyvLinkMicMedia.setMute(!micController.isSelected)
            polyvLinkMicMedia.setType("audio")
            if (PolyvChatManager.getInstance().sendMuteEvent(polyvLinkMicMedia)) {
                micController.isSelected = !micController.isSelected
                linkMicWrapper.pptVisible = micController.isSelected
                linkMicWrapper.muteLocalAudio(polyvLinkMicMedia.isMute)
            }
        }
    }


    override fun processBrushPermission(s: String?, s2: String) {
        super.processBrushPermission(s, s2)
        // Runs after the base handling so the wrapper records whatever brush selection that
        // handling leaves.
        linkMicWrapper.pptStarted = brushController.isSelected
    }

    override fun handleMuteMedia(polyvLinkMicMedia: PolyvLinkMicMedia?) {
        super.handleMuteMedia(polyvLinkMicMedia)
        // Copies the camera and mic selections into the wrapper after the base class has applied
        // the remote mute.
        linkMicWrapper.audience = cameraController.isSelected
        linkMicWrapper.pptVisible = micController.isSelected
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The reverse of the click handlers' writes. Each button takes back the selection kept in
        // linkMicWrapper.
        micController.isSelected = linkMicWrapper.pptVisible
        cameraController.isSelected = linkMicWrapper.audience
        brushController.isSelected = linkMicWrapper.pptStarted


        brushPptFragment?.view?.run {
            visibility = if (brushController.isSelected) View.VISIBLE else View.GONE
        }

        // 屏幕方向与本控制器方向一致时，同步到连麦成员
        if (orientation == newConfig.orientation) {
            (parentFragment as? BasePolyvLinkMicParentFragment)?.memberFragment?.setSelfMute(cameraController.isSelected)
        }
    }

    /**
     * Restores the same state as onConfigurationChanged for a fragment coming back to the
     * foreground.
     */
    override fun onResume() {
        super.onResume()
        val linkMicWrapper = linkMicWrapper
        micController.isSelected = linkMicWrapper.pptVisible
        cameraController.isSelected = linkMicWrapper.audience
        brushController.isSelected = linkMicWrapper.pptStarted


        brushPptFragment?.view?.run {
            visibility = if (brushController.isSelected) View.VISIBLE else View.GONE
        }

        // Compares against the current configuration, not a new one. The member list is synced
        // only when this controller's orientation is active.
        if (orientation == resources.configuration?.orientation) {
            (parentFragment as? BasePolyvLinkMicParentFragment)?.memberFragment?.setSelfMute(cameraController.isSelected)
        }
    }
}
