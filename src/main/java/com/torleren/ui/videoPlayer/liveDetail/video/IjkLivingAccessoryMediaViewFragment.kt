/*
 * Builds the live-detail player from an Ijk render fragment and a set of accessory fragments:
 * danmaku, touch handling, player state, and controllers and title bars for landscape and
 * portrait. Live info comes from a LiveViewModel in the activity's store, so any fragment that
 * asks for the same key and class reads the same data. When the view is created, one observer
 * waits for the first live info, sets the play URL and removes itself. A second observer turns
 * render play states into saved progress or completion. Danmaku that reaches this fragment through
 * DanmakuListener is passed on to the danmaku accessory.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.module.savePlayComplete
import com.torleren.module.savePlayProgress
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveControllerLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveControllerPortraitFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.AccessoryLiveTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LiveDanmakuAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LivingTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.PlayStateFilter
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.StringPlayConfig
import com.torleren.util.kotlin.defaultFactoryProducer
import app.video.PlaySettings
import app.video.VideoSourceUtils
import com.torleren.util.ConnectivityUtil

class IjkLivingAccessoryMediaViewFragment : BaseAccessoryMediaViewFragment<LiveDetailInfo, StringPlayConfig>(),
    DanmakuListener {

    /**
     * This is kept in a field so that onDanmaku reaches the same instance that
     * createAccessoryFragments places in the array.
     */
    private val danmakuAccessory = LiveDanmakuAccessoryFragment()

    /**
     * The view model is created lazily through requireActivity(), so it can only be read once the
     * fragment is attached to an activity.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    @Suppress("DEPRECATION")

    override fun createAccessoryFragments(): Array<Fragment> {

        // The touch listener is chosen from the value held when accessories are created. If the
        // value is null, or isLiving is false, `?.isLiving == true` gives false and the seekable
        // listener is used.
        val liveLiveData = liveViewModel.liveData.value

        return arrayOf(
            danmakuAccessory,
            if (liveLiveData?.isLiving == true) LivingTouchListenerAccessoryFragment() else SeekableVideoTouchListenerAccessoryFragment(),

            PlayerStateAccessoryFragment(),
            AccessoryLiveControllerLandscapeFragment(),
            AccessoryLiveControllerPortraitFragment(),
            AccessoryLiveTitleBarLandscapeFragment(),
            AccessoryLiveTitleBarPortraitFragment()
        )
    }

    override fun createRenderFragment(): BaseRenderFragment<StringPlayConfig> {
        return IjkRenderFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<BaseAccessoryMediaViewFragment>.onViewCreated(view, savedInstanceState)

        // An anonymous object is used instead of a lambda so that onChanged can pass itself to
        // removeObserver.
        liveViewModel.liveData.observe(
            viewLifecycleOwner, object : Observer<LiveDetailInfo> {
                override fun onChanged(t: LiveDetailInfo?) {
                    // Null values are skipped and the observer stays registered, so the first
                    // non-null info is the one that sets the play URL.
                    t ?: return

                    renderFragment.playConfig =
                        @Suppress("DEPRECATION") StringPlayConfig(VideoSourceUtils.getPlayUrl(t), false)

                    // Playback starts here only if the auto-play-on-Wi-Fi setting is on and the
                    // device is on Wi-Fi now. Otherwise the config is set and playback waits.
                    if (PlaySettings(context).isAutoPlayInWifi && ConnectivityUtil.isWifi(context)) {
                        renderFragment.mediaController.start()
                    }

                    // Once removed, later live info updates do not change the play URL or start
                    // playback again.
                    liveViewModel.liveData.removeObserver(this)
                }
            }
        )

        // 上报播放进度
        val render = renderFragment
        // State 7 reports completion, and states in PlayStateFilter.PLAY_STATES save the position and
        // the current duration; all others are ignored. Live data must be loaded by the time any
        // such state arrives.
        render.playState.observe(viewLifecycleOwner) {
            // Checking 7 first means it never reaches the PLAY_STATES branch, even if that set
            // also contains 7.
            when {
                it == 7 -> savePlayComplete(
                    liveViewModel.liveData.value!!,
                    layoutType
                )

                // The `it != null` check comes before `in`, so a null state falls through to the
                // empty else branch.
                it != null && it in PlayStateFilter.PLAY_STATES -> savePlayProgress(
                    liveViewModel.liveData.value!!,
                    render.mediaController.currentPosition,
                    render.mediaController.duration
                )

                else -> {}
            }
        }
    }

    /**
     * This only forwards the message; the accessory does the displaying.
     */
    override fun onDanmaku(danmakuInfo: DanmakuInfo) {
        danmakuAccessory.onDanmaku(danmakuInfo)
    }

}
