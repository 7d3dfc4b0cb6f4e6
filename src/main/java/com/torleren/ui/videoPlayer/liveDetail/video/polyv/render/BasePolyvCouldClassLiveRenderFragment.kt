/*
 * Adds classroom live behaviour on top of the Polyv render base: playback control gated by
 * mobile-network rules, and a PPT view wired back to the player and the chat. bindPPTView attaches
 * the view to the player's videoView and registers JS callbacks. Brush strokes go out over the
 * chat socket, play/pause from the slides drives the video, and a back request reaches the
 * activity. mediaController exposes a lazily built MobileNetworkAccessory: its runDeferred decides
 * when playback may start, and its prepareStart plays the class video for the configured channel.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvCloudClassPPTProcessor
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassFragment
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerControlWrapper
import com.torleren.util.ConnectivityUtil
import app.video.PlaySettings

/**
 * 保利威课堂品类直播间
 */
abstract class BasePolyvCouldClassLiveRenderFragment : BasePolyvRenderFragment() {

    private val chatManager = PolyvChatManager.getInstance()

    //播放控制，移动网络下先提示再播放
    private val playerControl = lazy { MobileNetworkAccessory(playerFragment.videoView) }

    /**
     * The first access builds the wrapper around playerFragment.videoView, so it must not be read
     * before onViewCreated has set playerFragment.
     */
    override val mediaController: MediaController.MediaPlayerControl
        get() = playerControl.value

    override fun bindPPTView(view: IPolyvPPTView) {
        //注册PPT的js回调：画笔消息、播放控制与返回
        playerFragment.videoView.bindPPTView(view)
        PolyvCloudClassPPTProcessor(null).let {
            view.addWebProcessor(it)
            it.registerJSHandler(object : PolyvCloudClassPPTProcessor.CloudClassJSCallback {
                override fun brushPPT(chatMessage: String) {
                    //画笔消息通过聊天socket发送
                    chatManager.sendScoketMessage("message", chatMessage)
                }

                // Playback-prepared, broadcast-started and reload signals from the slides are
                // ignored.
                override fun screenPLSwitch(playbackPrepared: Boolean) {
                }

                override fun screenBSSwitch(broadcastStarted: Boolean) {
                }

                override fun startOrPause(playing: Boolean) {
                    if (playing) {
                        playerFragment.videoView.start()
                    } else {
                        playerFragment.videoView.pause()
                    }
                }

                override fun reloadVideo() {
                }

                override fun backTopActivity() {
                    activity?.onBackPressed()
                }
            })
        }
    }

    private inner class MobileNetworkAccessory(view: PolyvCommonVideoView<*, *>) : PlayerControlWrapper(view) {

        /**
         * If mobile data is allowed or the connection is Wi-Fi, the callback runs at once.
         * Otherwise it runs only when the user taps play in the dialog, and cancel drops it.
         */
        override fun runDeferred(callback: () -> Unit) {
            //处理移动网络播放规则
            if (PlaySettings(context).isAllowMobileNetwork || ConnectivityUtil.isWifi(context)) {
                callback.invoke()
            } else {
                //提示并点击后再callback
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.videoDetail_mobileNetworkDisable_title)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(R.string.videoDetail_mobileNetworkDisable_play) { dialog, which ->
                        callback.invoke()
                    }.show()
            }
            // Set on every call, even while the dialog is still waiting for an answer.
            enabled = true
        }

        /**
         * Does nothing when playConfig is null or the player is not a PolyvCloudClassFragment.
         */
        override fun prepareStart() {
            //取得频道id后发起播放
            val config = playConfig ?: return
            (playerFragment as? PolyvCloudClassFragment)?.playClassVideo(config.channelId)
        }
    }

}
