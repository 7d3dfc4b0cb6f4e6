/*
 * Small accessory, placed by its helper at the end edge, that forwards the fragment's lifecycle
 * events to a FragmentAccessoryVisibility helper. The helper is told about configuration changes,
 * hidden changes, resumes and view destruction. On view creation it schedules a sync. A tap asks
 * the nearest PlayerModeHandler to switch to TYPE_FLOAT.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import app.accessory.FragmentAccessoryVisibility
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_video.databinding.FragmentAccessoryFloatWindowBinding
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.FragmentUtils

class AccessoryVideoFloatWindowFragment: BaseAccessoryFragment() {
    private lateinit var viewBinding: FragmentAccessoryFloatWindowBinding
    /**
     * Created on first use by whichever lifecycle callback reaches it first; the NONE mode fits
     * because these callbacks all run on the main thread. The trailing lambda is empty.
     */
    private val floatWindow by lazy(LazyThreadSafetyMode.NONE) { FragmentAccessoryVisibility(this, Gravity.END, 1) {} }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        floatWindow.onConfigurationChanged(newConfig)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryFloatWindowBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the helper's animation once the view it works on has been destroyed.
        floatWindow.cancelAnimation()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the hidden flag through as-is, so true means the fragment was just hidden.
        floatWindow.onVisibilityChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the helper re-evaluates visibility after
        // the screen comes back.
        floatWindow.invokeViewVisibleChange()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatWindow.scheduleSync()
        viewBinding.root.setOnClickListener {
            // If no PlayerModeHandler is found, the safe call makes the tap a no-op.
            FragmentUtils.findCallback(this, PlayerModeHandler::class.java)?.switchMode(PlayerModeHandler.TYPE_FLOAT)
        }
    }
}
