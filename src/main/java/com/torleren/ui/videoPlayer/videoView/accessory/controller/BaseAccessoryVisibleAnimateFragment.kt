/*
 * Gives any accessory fragment animated visibility, without the seek-bar logic. It forwards
 * configuration, hidden-state, resume and view-destruction events to a lazily built
 * FragmentAccessoryVisibility.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import app.accessory.FragmentAccessoryVisibility
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment

/**
 * gravity and visible are passed unchanged to the visibility helper.
 */
open class BaseAccessoryVisibleAnimateFragment(gravity: Int, visible: Int) : BaseAccessoryFragment() {
    /**
     * Built on first use with no locking, so it is only safe to use from the main thread.
     */
    private val visibleAnimator: FragmentAccessoryVisibility by lazy(LazyThreadSafetyMode.NONE) {
        FragmentAccessoryVisibility(this, gravity, visible, ::onViewVisibleChange)
    }

    /**
     * 可见效果发生变更时回调。
     */
    open fun onViewVisibleChange() {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        visibleAnimator.onConfigurationChanged(newConfig)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        visibleAnimator.cancelAnimation()
    }

    /**
     * Forwards each hide or show to the helper so it can animate the change.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        visibleAnimator.onVisibilityChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        visibleAnimator.invokeViewVisibleChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        visibleAnimator.scheduleSync()
    }
}
