/*
 * Shows a live stream in a vertical layout: the base class gets six overlay fragments and a Polyv
 * render fragment from the two factory methods, and playback is driven through that render
 * fragment's `mediaController`. The stream is configured from `liveViewModel.liveData` by building
 * `PolyvRenderParams` from the live detail's `channel` and `pvid`, either in `bindLiveDetail` or
 * by a one-shot observer set up in `onViewCreated`. Playback starts on its own only when the
 * auto-play-on-WiFi setting is on and the device is on WiFi. Playback pauses in `onPause` and
 * restarts in `onResume` once a config exists.
 */
package com.torleren.ui.videoPlayer.verticalLive

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvExtraMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvRenderParams
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassLiveRenderFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveADFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveBottomFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveHandFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveNoticeFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveWaitFragment
import com.torleren.ui.videoPlayer.verticalLive.liveDetail.HistoryChatRoomFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import app.video.PlaySettings
import com.torleren.util.ConnectivityUtil

class VerticalLivingFragment : BasePolyvExtraMediaViewFragment() {

    override fun createAccessoryFragments(): Array<Fragment> {
        // The overlay fragments are returned in this order.
        return arrayOf(
            VerticalLiveWaitFragment(),
            VerticalLiveHandFragment(),
            VerticalLiveBottomFragment(),
            HistoryChatRoomFragment(),
            VerticalLiveNoticeFragment(),
            VerticalLiveADFragment()
        )
    }

    override fun createRenderFragment(): BaseRenderFragment<PolyvRenderParams> {
        return PolyvCouldClassLiveRenderFragment()
    }

    override fun bindLiveDetail() {
        val liveData = liveViewModel.liveData.value ?: return
        // `channel` and `pvid` are asserted non-null, so a live detail missing either throws here
        // rather than being skipped.
        renderFragment.playConfig = PolyvRenderParams(liveData.channel!!, liveData.pvid!!)
        // The `isResumed` check keeps playback from starting while the fragment is not in the
        // foreground; in that case `onResume` starts it later, because `playConfig` is now set.
        if (isResumed && PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(
                context
            )
        ) {
            // 如果在WiFi下，应该自动开始播放。
            renderFragment.mediaController.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in `onCreate`, so it is in place before any child view exists. The `true`
        // flag makes it recursive, so video fragments nested inside child fragments are caught
        // too.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                if (f is BasePolyvVideoFragment<*>) {
                    // Every `BasePolyvVideoFragment` under this fragment gets `setAspectRatio(1)`
                    // as soon as its view is created.
                    f.videoView.setAspectRatio(1)
                }
            }
        }, true)
    }

    override fun onPause() {
        super.onPause()
        renderFragment.mediaController.pause()
    }

    override fun onResume() {
        super.onResume()
        // Does nothing until a config has been set, so `start()` is never called before the live
        // detail has loaded.
        if (!renderFragment.mediaController.isPlaying && renderFragment.playConfig != null) {
            // Assigns the current config back to itself, which runs the `playConfig` setter again
            // before `start()`.
            renderFragment.playConfig = renderFragment.playConfig
            renderFragment.mediaController.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveViewModel.liveData.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo?> {
            override fun onChanged(t: LiveDetailInfo?) {
                if (null != t) {
                    // Unlike `bindLiveDetail`, this path does not check `isResumed`.
                    renderFragment.playConfig = PolyvRenderParams(t.channel!!, t.pvid!!)
                    if (PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(
                            context
                        )
                    ) {
                        // 如果在WiFi下，应该自动开始播放。
                        renderFragment.mediaController.start()
                    }
                    // Removes itself after the first non-null value, so later live-detail updates
                    // do not reset the config. Null values leave it attached.
                    liveViewModel.liveData.removeObserver(this)
                }
            }
        })
    }

}
