/*
 * Replay variant of the vertical live media view. It gives BasePolyvExtraMediaViewFragment its
 * accessory fragments and a playback render fragment. It sets the renderer's config from the
 * detail's channel and pvid, and starts playback when auto-play on WiFi is enabled and the active
 * network is WiFi. Setup happens in bindLiveDetail and in a one-shot LiveData observer that
 * unregisters after the first non-null detail. Video fragments created anywhere under this
 * fragment get aspect ratio 1 when their views are created.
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
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassPlaybackRenderFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveADFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveBottomReplayFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveHandFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveNoticeFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveWaitFragment
import com.torleren.ui.videoPlayer.verticalLive.liveDetail.HistoryChatRoomFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.util.ConnectivityUtil
import app.video.PlaySettings

class VerticalLiveReplayFragment : BasePolyvExtraMediaViewFragment() {

    /**
     * New accessory instances are built on every call; the replay set uses HistoryChatRoomFragment
     * and the bottom replay bar.
     */
    override fun createAccessoryFragments(): Array<Fragment> {
        return arrayOf(
                VerticalLiveWaitFragment(),
                VerticalLiveHandFragment(),
                VerticalLiveBottomReplayFragment(),
                HistoryChatRoomFragment(),
                VerticalLiveNoticeFragment(),
                VerticalLiveADFragment())
    }

    override fun createRenderFragment(): BaseRenderFragment<PolyvRenderParams> = PolyvCouldClassPlaybackRenderFragment()

    override fun bindLiveDetail() {
        val detail = liveViewModel.liveData.value ?: return
        // Both channel and pvid are required; a null in either throws NullPointerException here.
        renderFragment.playConfig = PolyvRenderParams(detail.channel!!, detail.pvid!!)
        // Playback starts only while resumed, and only when auto-play is enabled and
        // the active network is WiFi.
        if (isResumed) {
            val context = context
            if (PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(context)) { // 自动播放&网络正常
                renderFragment.mediaController.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The recursive flag also catches video fragments nested inside child fragments.
        // Registering in onCreate, before child views exist, means no view creation is missed.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                if (f is BasePolyvVideoFragment<*>) {
                    f.videoView.setAspectRatio(1)
                }
            }

        }, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers a value that is already set as soon as the owner is started, so this
        // may configure the renderer as well as bindLiveDetail. Unlike bindLiveDetail, it does not
        // check isResumed.
        liveViewModel.liveData.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo> {
            override fun onChanged(detail: LiveDetailInfo?) {
                if (detail != null) {
                    renderFragment.playConfig = PolyvRenderParams(detail.channel!!, detail.pvid!!)
                    val context = context
                    if (PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(context)) { // 自动播放&网络正常
                        renderFragment.mediaController.start()
                    }
                    // The observer removes itself after the first non-null detail, so later detail
                    // updates do not reset playConfig or restart playback. Null values leave it
                    // registered.
                    liveViewModel.liveData.removeObserver(this)
                }
            }
        })
    }


}
