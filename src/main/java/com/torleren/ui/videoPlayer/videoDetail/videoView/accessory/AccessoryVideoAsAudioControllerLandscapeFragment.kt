/*
 * Reuses the landscape controller for audio-only playback and hides the resolution button both
 * when the view is created and on every visibility change.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.os.Bundle
import android.view.View

/**
 * 作为音频播放器控件管理部件，针对横屏添加个性化设置
 * 将不显示清晰度切换
 */
class AccessoryVideoAsAudioControllerLandscapeFragment : AccessoryVideoControllerLandscapeFragment() {

    override fun onViewVisibleChange() {
        // The parent makes the resolution button visible whenever the play config is a
        // VideoResolutionPlayConfig, so the hide must run after super or it would be undone.
        super.onViewVisibleChange()
        // 不显示清晰度切换
        viewBinding.tvResolution.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 不显示清晰度切换
        viewBinding.tvResolution.visibility = View.GONE
    }
}
