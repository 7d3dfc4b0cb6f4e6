/*
 * Hosts the PPT fragment in a small fixed-size box at the parent's top-start corner and turns a
 * single tap on it into a PPT/video swap. createPptFragment supplies the PolyvPptAccessoryFragment
 * that fills the container, and handleSingleTap checks a PptSwapState fragment that it finds by
 * class. The box starts hidden, so other code must make it visible.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.ppt.AbsPolyvPptContainerFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AccessoryHost
import com.torleren.util.kotlin.findFragmentByClass
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PptSwapState

/**
 * Polyv PPT交换功能配件，对外接口AccessoryHost
 */
class PolyvPptTouchAccessoryFragment : AbsPolyvPptContainerFragment(), AccessoryHost {

    override lateinit var mediaFragment: BaseAccessoryMediaViewFragment<*, *>

    override fun createPptFragment(): Fragment = PolyvPptAccessoryFragment()

    override fun handleSingleTap(): Boolean {
        // When no PptSwapState is found, or canSwap() is false, this returns false without
        // swapping; it returns true only after swap() has run.
        val swapState = findFragmentByClass(PptSwapState::class.java) ?: return false
        return if (swapState.canSwap()) {
            swapState.swap()
            true
        } else {
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.layoutParams as ConstraintLayout.LayoutParams).apply {
            width = resources.getDimensionPixelOffset(R.dimen.ppt_width)
            height = resources.getDimensionPixelOffset(R.dimen.ppt_height)
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }.also(view::setLayoutParams)
        view.visibility = View.GONE
    }
}
