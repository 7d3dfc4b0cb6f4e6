/*
 * Render fragment whose mediaController is a LimitedMediaPlayerControl wrapping the parent's
 * controller, so callers of that property get seeks capped at 180000 ms.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.render

import android.widget.MediaController
import com.torleren.ui.videoPlayer.videoView.render.IjkResolutionSwitchRenderFragment

class IjkLimitCheckerRenderFragment : IjkResolutionSwitchRenderFragment() {
    /**
     * Lazy, so a single wrapper is built around super's controller on first access.
     */
    private val limitControl by lazy { LimitedMediaPlayerControl(super.mediaController) }

    override val mediaController: MediaController.MediaPlayerControl
        get() = limitControl
}
