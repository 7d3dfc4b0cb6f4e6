/*
 * Replay version of the bottom overlay: it keeps the parent's behaviour and puts a video
 * controller fragment into fl_videoController.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.View
import com.torleren.component_live.R

/**
 * 直播底部层(回放时)
 */
internal class VerticalLiveBottomReplayFragment : VerticalLiveBottomFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A restored child manager may already hold the controller, and this check stops a second
        // one being added.
        if (childFragmentManager.findFragmentById(R.id.fl_videoController) == null) {
            childFragmentManager.beginTransaction().add(R.id.fl_videoController, VerticalLiveControllerFragment()).commit()
        }
    }
}
