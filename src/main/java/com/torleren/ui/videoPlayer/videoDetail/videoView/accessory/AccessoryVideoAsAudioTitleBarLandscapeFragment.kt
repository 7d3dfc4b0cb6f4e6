/*
 * Landscape title bar for audio-only playback that hides ivAudio and ivDlna after the parent's own
 * setup, both when the view is created and on every visibility change.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.os.Bundle
import android.view.View

/**
 * 作为音频播放器控件，标题栏，横屏
 */
class AccessoryVideoAsAudioTitleBarLandscapeFragment : AccessoryVideoTitleBarLandscapeFragment() {

    override fun onViewVisibleChange() {
        // These run after super so that whatever visibility the parent gives the two views during
        // this callback is overridden.
        super.onViewVisibleChange()
        viewBinding.ivAudio.visibility = View.GONE
        viewBinding.ivDlna.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivAudio.visibility = View.GONE
        viewBinding.ivDlna.visibility = View.GONE
    }
}
