/*
 * Drives normal video playback through an IjkResolutionSwitchRenderFragment renderer. Once the
 * shared view model delivers a detail that converts to a play config, it forces the recommended
 * resolution preference and sets the resume position. It can also auto-start on Wi-Fi, and it then
 * stops observing. Play-state changes save completion or progress. A playSpeed intent extra is
 * applied on the first state change, and VIP users watching payType 1 get a temporary hint
 * overlay.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.module.DefaultSharedPreferences
import com.torleren.module.getResumePosition
import com.torleren.module.savePlayComplete
import com.torleren.module.savePlayProgress
import com.torleren.ui.videoPlayer.videoView.accessory.PlayStateFilter
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkResolutionSwitchRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig
import app.player.PlayInfoConverter
import app.video.PlaySettings
import com.torleren.util.ConnectivityUtil

//-----------------------------播放器控制界面相关控件---------------------------------------------
/**
 * 视频普通播放控制界面
 *
 */
class VideoAccessoryMediaViewFragment : BaseVideoAccessoryMediaViewFragment<VideoResolutionPlayConfig>() {

    /**
     * 获取渲染器
     */
    override fun createRenderFragment(): BaseRenderFragment<VideoResolutionPlayConfig> {
        // Returns a new renderer instance on every call.
        return IjkResolutionSwitchRenderFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveData.observe(viewLifecycleOwner, object : Observer<VideoDetailInfo> {
            override fun onChanged(videoDetailInfo: VideoDetailInfo?) {
                if (null == videoDetailInfo) {
                    return
                }
                // The stored resolution is overwritten with RECOMMEND and applied on every
                // delivered detail, replacing any earlier choice.
                val preferences = DefaultSharedPreferences(requireContext())
                //按照推荐分辨率来播放
                preferences.videoResolutionDefine = VideoResolutionDefine.RECOMMEND
                preferences.apply()

                //这里是播放信息转化
                val playerConfig = PlayInfoConverter.convert(requireContext(), videoDetailInfo) ?: return
                renderFragment.playConfig = playerConfig.apply {
                    //因为已经是加载完成了，所以可以放心直接取
                    position = getResumePosition(videoDetailInfo).toInt()
                }
                //如果是wifi直接播放
                if (PlaySettings(context).isAutoPlayInWifi() && ConnectivityUtil.isWifi(context)) {
                    // Playback starts automatically only when the Wi-Fi auto-play setting is on
                    // and the connection is Wi-Fi; otherwise the user starts it.
                    renderFragment.mediaController.start()
                }
                //取得播放信息后退出监听
                viewModel.liveData.removeObserver(this)
            }
        })

        //播放状态改变时的监听
        renderFragment.playState
                .observe(viewLifecycleOwner, Observer { playState -> onPlayStateChanged(this@VideoAccessoryMediaViewFragment, playState) })

        //倍速播放，使用一次性参数
        val playSpeed = requireActivity().intent.getFloatExtra("playSpeed", 1.0f)
        // 1.0 is the default when the extra is missing, so only a non-default speed registers the
        // extra observer.
        if (playSpeed != 1.0f) {
            // The observer removes itself after the first state change even if playback had not
            // started. The speed is therefore set at most once, and only if the player is playing
            // at that first callback.
            renderFragment.playState.observe(viewLifecycleOwner, object : Observer<Int?> {
                override fun onChanged(playState: Int?) {
                    //用户设置的倍速
                    val progressController = renderFragment.progressController
                    if (progressController.isPlaying) {
                        progressController.progress = playSpeed
                    }
                    renderFragment.playState.removeObserver(this)
                }
            })
        }

        //VIP提示信息
        val detailInfo = viewModel.liveData.value
        // A null detail counts as not VIP.
        val isVip = detailInfo?.isVipValid() ?: false
        if (isVip && detailInfo?.payType == 1) {
            // The hint is added into this fragment's own root view through the child manager.
            childFragmentManager.beginTransaction().add(view.id, VipUserHintFragment()).commit()
        }
    }

    companion object {
        /**
         * 播放状态改变,用来自动保存视频播放进度
         */
        private fun onPlayStateChanged(videoViewFragment: VideoAccessoryMediaViewFragment, integer: Int?) {
            // State 7 saves completion with the layout type. States in PlayStateFilter.PLAY_STATES
            // save the current position and duration, and any other state saves nothing. The !!
            // requires liveData to hold a value whenever these states arrive.
            when (integer) {
                7 -> {
                    savePlayComplete(videoViewFragment.viewModel.liveData.value!!, videoViewFragment.layoutType)
                }

                in PlayStateFilter.PLAY_STATES -> {
                    savePlayProgress(
                        videoViewFragment.viewModel.liveData.value!!,
                        videoViewFragment.renderFragment.mediaController.currentPosition,
                        videoViewFragment.renderFragment.mediaController.duration
                    )
                }
            }
        }
    }
}
