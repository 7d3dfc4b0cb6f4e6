/*
 * Plays back a recorded cloud-class session. It uses a PolyvVideoVideoFragment as the player and
 * hands out a PolyvPlaybackAccessory as the media controller. When a PPT view is bound, it is tied
 * to the player's video view and gets a PPT web processor. That processor's JS handler answers
 * page queries with the current playback position and hides the loading view once the PPT reports
 * it is ready.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.view.View
import android.widget.MediaController
import com.easefun.polyv.businesssdk.api.common.ppt.IPolyvPPTView
import com.easefun.polyv.businesssdk.api.common.ppt.PolyvPPTVodProcessor
import com.easefun.polyv.businesssdk.web.IPolyvWebMessageProcessor
import com.easefun.polyv.foundationsdk.log.PolyvCommonLog
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.lib_polyvplayer.player2.player.PolyvVideoVideoFragment

class PolyvCouldClassPlaybackRenderFragment : BasePolyvRenderFragment() {

    /**
     * This is built on first access, so playerFragment.videoView is read only when mediaController
     * is first requested, not when the fragment is constructed.
     */
    private val controller by lazy { PolyvPlaybackAccessory(this, playerFragment.videoView) }

    override fun createPlayerFragment(): BasePolyvVideoFragment<*> {
        return PolyvVideoVideoFragment()
    }

    override val mediaController: MediaController.MediaPlayerControl
        get() = controller

    override fun bindPPTView(pptView: IPolyvPPTView) {
        playerFragment.videoView.bindPPTView(pptView)
        //网页ppt加载事件处理器
        val processor: IPolyvWebMessageProcessor<PolyvPPTVodProcessor.PolyvVideoPPTCallback> =
            PolyvPPTVodProcessor(null)
        pptView.addWebProcessor(processor)
        processor.registerJSHandler(object : PolyvPPTVodProcessor.PolyvVideoPPTCallback {
            override fun callVideoDuration(callBack: CallBackFunction) {
                PolyvCommonLog.d(TAG, "callVideoDuration:")
                // The position is sent as a JSON string. For example, position 12345 becomes
                // {"time":12345}, which is passed to the page's callback.
                val time = "{\"time\":${playerFragment.videoView.currentPosition}}"
                PolyvCommonLog.d(TAG, "time:$time")
                callBack.onCallBack(time)
            }

            override fun pptPositionChange(flag: Boolean) {}

            override fun pptPrepare() {
                //ppt广播加载成功后，再显示ppt
                pptView.setLoadingViewVisible(View.INVISIBLE)
            }
        })
    }

    companion object {
        private const val TAG = "KW_PolyvCouldClassPlaybackRenderF"
    }
}
