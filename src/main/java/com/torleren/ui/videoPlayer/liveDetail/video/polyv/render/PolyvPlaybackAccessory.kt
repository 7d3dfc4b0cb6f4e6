/*
 * Media controller for cloud-class playback, wrapping the render fragment's video view.
 * runDeferred runs an action at once, or asks the user first when the device is on mobile data and
 * mobile playback is not allowed. prepareStart reads the fragment's play config and starts the
 * video with its channel and video id.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import androidx.appcompat.app.AlertDialog
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.player.PolyvVideoVideoFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvRenderParams
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerControlWrapper
import com.torleren.util.ConnectivityUtil
import app.video.PlaySettings

class PolyvPlaybackAccessory(
    private val fragment: PolyvCouldClassPlaybackRenderFragment,
    view: PolyvCommonVideoView<*, *>
) : PlayerControlWrapper(view) {

    override fun runDeferred(action: () -> Unit) {
        // The dialog appears only when both parts hold. For example, disallowed and not on Wi-Fi
        // shows the dialog, while Wi-Fi, or allowed mobile data, runs the action directly.
        if (!PlaySettings(fragment.context).isAllowMobileNetwork && !ConnectivityUtil.isWifi(fragment.context)) {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.videoDetail_mobileNetworkDisable_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.videoDetail_mobileNetworkDisable_play) { _, _ ->
                    action()
                }
                .show()

        } else {
            action()
        }
    }

    override fun prepareStart() {
        // A null playConfig returns without playing. A non-null config of another type fails the
        // cast.
        val playData = fragment.playConfig as PolyvRenderParams? ?: return
        // Fragment中准备播放;
        when (val fragment = fragment.playerFragment) {
            is PolyvVideoVideoFragment -> fragment.playVideo(playData.channelId, playData.videoId!!)
            else -> {}
        }
    }
}
