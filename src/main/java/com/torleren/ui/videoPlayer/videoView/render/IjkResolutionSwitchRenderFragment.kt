/*
 * Plays one video resolution through an Ijk player view, and gates the first start behind a
 * network check. Setting playConfig records whether the resolution, or the define instance,
 * changed. The lazily built accessory acts as mediaController and reports itself enabled while
 * that change is pending. runDeferred decides whether to run the start callback at once, after a
 * mobile-network confirmation dialog, or not at all. prepareStart loads the path, starts playback,
 * seeks, and clears the pending flag.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_media.R
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerControlWrapper
import com.torleren.util.LogDispatcher
import com.torleren.widget.video2.IjkVideoWrapperView
import com.torleren.util.ConnectivityUtil
import app.video.PlaySettings

/** 按分辨率定义播放器切换渲染Fragment */
open class IjkResolutionSwitchRenderFragment : BaseIjkRenderFragment<VideoResolutionPlayConfig>() {

    companion object {
        private const val TAG = "KW_IjkResSwitchRenderF"
    }

    /**
     * Built on first mediaController access and bound to the playerView at that moment.
     */
    private val accessory: FirstPlayAccessory by lazy {
        FirstPlayAccessory(this, playerView)
    }

    private var resolutionChanged: Boolean = false

    override var playConfig: VideoResolutionPlayConfig?
        get() = super.playConfig
        set(value) {
            val old = super.playConfig
            // Resolution uses equals, but the define uses identity, so an equal but distinct
            // define still counts as a change; null to null gives false.
            resolutionChanged =
                old?.videoResolution != value?.videoResolution || old?.resolutionDefine !== value?.resolutionDefine
            super.playConfig = value
        }

    override val mediaController: MediaController.MediaPlayerControl
        get() = accessory

    private class FirstPlayAccessory(
        private val fragment: IjkResolutionSwitchRenderFragment,
        view: IjkVideoWrapperView
    ) : PlayerControlWrapper(view) {
        /**
         * Stays true while a new config awaits start, even if the base wrapper is disabled.
         */
        override var enabled: Boolean
            get() = super.enabled || fragment.resolutionChanged
            set(value) {
                super.enabled = value
            }

        override fun runDeferred(callback: () -> Unit) {
            // With no attached context the callback is dropped, so nothing starts.
            val context = fragment.context ?: return
            val playConfig: VideoResolutionPlayConfig? = fragment.playConfig
            // 播放本地离线时，不进行检测
            if (playConfig?.isLocalOffline == true) {
                callback.invoke()
                return
            }
            // For example, mobile data disallowed and not on Wi-Fi shows the dialog; Cancel never
            // runs the callback.
            if (!PlaySettings(context).isAllowMobileNetwork && !ConnectivityUtil.isWifi(context)) {
                AlertDialog.Builder(fragment.requireContext())
                    .setTitle(R.string.videoDetail_mobileNetworkDisable_title)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(
                        R.string.videoDetail_mobileNetworkDisable_play
                    ) { dialog, which ->
                        VdsAgent.lambdaOnDialogClick(dialog, which)
                        callback.invoke()
                    }
                    .show()
            } else {
                callback.invoke()
            }
        }

        override fun prepareStart() {
            val playConfig: VideoResolutionPlayConfig = fragment.playConfig ?: return
            LogDispatcher.info(TAG, "launchFirstPlay: ${playConfig.videoPath}")
            // Cleared before starting so that enabled falls back to the base value.
            fragment.resolutionChanged = false
            fragment.playerView.setVideoPath(playConfig.videoPath)
            fragment.playerView.start()
            // The default position of -1 skips the seek, while 0 still seeks.
            if (playConfig.position >= 0) {
                fragment.playerView.seekTo(playConfig.position)
            }

        }

        override fun seekTo(pos: Int) {
            //跳转后将播放状态置为 4
            super.seekTo(pos)

            fragment.requirePlayStateValue().value = 4
        }
    }

}
