/*
 * Plays a URL-based StringPlayConfig in the IJK player and tracks when the source must be loaded
 * again. needsReload is set when the config's URL changes, when reloadPlayer is called or when the
 * play state becomes -1. PlaybackAccessory.prepareStart clears it when it loads the URL. Starting
 * playback goes through runDeferred, which may first ask the user about mobile data.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.os.Bundle
import android.view.View
import android.widget.MediaController

import androidx.appcompat.app.AlertDialog

import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_media.R
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerControlWrapper
import com.torleren.util.LogDispatcher
import com.torleren.widget.video2.IjkVideoWrapperView

import app.video.PlaySettings

import com.torleren.util.ConnectivityUtil

open class IjkRenderFragment : BaseIjkRenderFragment<StringPlayConfig>() {
    companion object {
        private const val logTag = "KW_IjkRenderFragment"
    }

    // <editor-fold desc="播放命令">
    /**
     * IJK播放器的播放控制。
     */
    private inner class PlaybackAccessory(view: IjkVideoWrapperView) :
        PlayerControlWrapper(view) {
        /**
         * Reports enabled while a reload is pending, even when the wrapped control reports false.
         */
        override var enabled: Boolean
            get() = super.enabled || needsReload
            set(value) {
                super.enabled = value
            }

        override fun runDeferred(action: () -> Unit) {
            // With no attached context the action is dropped; offline configs skip the network
            // check and run at once.
            val context = context ?: return

            val playConfig = playConfig

            if (playConfig != null && playConfig.isOffline) {
                action()
                return
            }

            //如果没有保存的流量播放设置也没有wifi网络，弹出框
            if (!PlaySettings(context).isAllowMobileNetwork &&
                !ConnectivityUtil.isWifi(context)
            ) {
                // The action runs only if the user taps the play button; cancel closes the dialog
                // without running it.
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.videoDetail_mobileNetworkDisable_title)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.videoDetail_mobileNetworkDisable_play) { dialog, which ->
                        VdsAgent.lambdaOnDialogClick(dialog, which)
                        action()
                    }
                    .show()
            } else {
                action()
            }
        }

        override fun prepareStart() {
            val playConfig = playConfig
                ?: return

            LogDispatcher.info(logTag, "launchFirstPlay: ${playConfig.url}")

            needsReload = false
            playerView.setVideoPath(playConfig.url)
            playerView.start()

            // A position of 0 or more is sought after start; a negative position leaves playback
            // where the player begins.
            if (playConfig.position >= 0) {
                playerView.seekTo(playConfig.position)
            }
        }

        override fun seekTo(positionMs: Int) {
            super.seekTo(positionMs)
            // Posts 4 right after the seek request; onPlayerSeekComplete later changes it to 5.
            requirePlayStateValue().value = 4
        }
    }
    // </editor-fold>

    override val mediaController: MediaController.MediaPlayerControl by lazy { PlaybackAccessory(playerView) }

    // 标记播放器是否需要重新加载
    private var needsReload: Boolean = false

    /**
     * 重新加载播放器。
     */
    fun reloadPlayer() {
        needsReload = true
        playerView.reset()
    }

    override var playConfig: StringPlayConfig?
        get() = super.playConfig
        set(value) {
            // Compares URLs only. An old "a" and a new "b" give true, while a config with the same
            // URL, or null over null, gives false.
            needsReload = super.playConfig?.url != value?.url
            super.playConfig = value
        }


    private fun onPlayStateChanged(playState: Int?) = if (playState == -1) {
        needsReload = true
    } else Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ends the -1 check once the view and its player are
        // destroyed.
        playState.observe(viewLifecycleOwner, ::onPlayStateChanged)
    }
}
