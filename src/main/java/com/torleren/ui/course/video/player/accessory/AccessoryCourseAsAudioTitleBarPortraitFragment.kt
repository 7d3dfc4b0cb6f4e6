/*
 * Portrait counterpart of the audio-course landscape title bar: on view creation and on every
 * visibility change it runs the parent's handling first, then hides ivAudio and ivDlna so the
 * hidden state is what remains.
 */
package com.torleren.ui.course.video.player.accessory

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible

/**
 * 竖屏标题栏：课程以音频播放时，隐藏两个功能入口
 *
 * @see AccessoryCourseAsAudioTitleBarLandscapeFragment
 */
class AccessoryCourseAsAudioTitleBarPortraitFragment : AccessoryCourseTitleBarPortraitFragment() {

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        binding.ivAudio.isVisible = false
        binding.ivDlna.isVisible = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivAudio.isVisible = false
        binding.ivDlna.isVisible = false
    }
}
