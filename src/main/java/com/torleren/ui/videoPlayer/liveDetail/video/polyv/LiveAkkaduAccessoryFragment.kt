/*
 * Connects a web-view live fragment to a Polyv player so that the player's state drives muting.
 * After the view is created, a listener is registered on the player fragment's state, but only
 * when the renderer is a BasePolyvRenderFragment that already has a player fragment. Each state id
 * goes to dispatchEvent, which, only while isSyncWithPlayer is true, mutes on id 5 and unmutes on
 * any other id. Mute and unmute run the superclass logic first, then set the underlying player
 * volume and change the video view's registration with the audio focus manager.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.os.Bundle
import android.view.View
import com.easefun.polyv.businesssdk.api.common.player.PolyvAudioFocusManager
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment
import com.torleren.ui.videoPlayer.liveDetail.webview.LiveAkkaduFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AccessoryHost

class LiveAkkaduAccessoryFragment : LiveAkkaduFragment(), AccessoryHost {


    /**
     * Reads and writes go through the private lateinit field, so the AccessoryHost property and
     * this fragment always share one reference.
     */
    override var mediaFragment: BaseAccessoryMediaViewFragment<*, *>
        get() = mediaViewFragment
        set(value) {
            mediaViewFragment = value
        }

    /**
     * Reading mediaFragment before it has been set throws, because this property
     * is lateinit.
     */
    private lateinit var mediaViewFragment: BaseAccessoryMediaViewFragment<*, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registration happens once per view creation; if the renderer or its player fragment is
        // not ready at this point, no listener is added and state changes never reach
        // dispatchEvent.
        renderer?.let {
            if (it is BasePolyvRenderFragment) {
                it.playerFragment?.let { playerFragment ->
                    //注册状态监听回调
                    playerFragment.state.add{ id ->
                        dispatchEvent(this, id)
                    }
                }
            }
        }

    }

    override fun mute() {
        super.mute()
        renderer?.let {
            if (it is BasePolyvRenderFragment) {
                it.playerFragment?.let { playerFragment ->
                    //解除业务层的播放控制
                    playerFragment.videoView?.apply {
                        // Volume 0 silences the SDK player itself, in addition to whatever
                        // super.mute() does.
                        ijkMediaPlayer?.setVolume(0f, 0f)
                        // The focus manager gets null here and the video view back in unmute, so
                        // the two calls alternate its registered player.
                        PolyvAudioFocusManager.getInstance(this).addPlayer(null)
                    }
                }
            }
        }
    }

    override fun unmute() {
        super.unmute()
        renderer?.let {
            if (it is BasePolyvRenderFragment) {
                it.playerFragment?.let { playerFragment ->
                    //恢复业务层的播放控制
                    playerFragment.videoView?.apply {
                        ijkMediaPlayer?.setVolume(1f, 1f)
                        PolyvAudioFocusManager.getInstance(this).addPlayer(this)
                    }
                }
            }
        }
    }

    companion object {

        /**
         * 调度播放状态事件
         */
        private fun dispatchEvent(self: LiveAkkaduAccessoryFragment, id: Int) {
            // While sync is off, state ids are ignored entirely, so repeated ids leave the current
            // mute state unchanged.
            if (self.isSyncWithPlayer) {
                if (id == 5) {
                    //静音
                    self.mute()
                } else {
                    //取消静音
                    self.unmute()
                }
            }
        }

    }
}
