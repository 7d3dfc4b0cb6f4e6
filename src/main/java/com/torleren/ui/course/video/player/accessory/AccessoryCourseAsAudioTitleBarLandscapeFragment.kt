/*
 * Hides the landscape title bar's audio and DLNA icons after each parent step that sets them up or
 * may reveal them.
 */
package com.torleren.ui.course.video.player.accessory

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible

/**
 * 横屏标题栏：课程以音频播放时，隐藏音频与投屏入口
 */
class AccessoryCourseAsAudioTitleBarLandscapeFragment : AccessoryCourseTitleBarLandscapeFragment() {

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // This runs after super, because the parent's visibility pass may set ivDlna visible based
        // on the SDK key check.
        binding.ivAudio.isVisible = false
        binding.ivDlna.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivAudio.isVisible = false
        binding.ivDlna.isVisible = false
    }
}
