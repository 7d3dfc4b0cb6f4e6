/*
 * Landscape controller that passes 2 to its base, inflates the landscape layout and, once the view
 * exists, places the landscape brush PPT fragment into fl_brush. It keeps that fragment in the
 * inherited brushPptFragment field.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicControllerContractFragment
import com.torleren.util.kotlin.getOrAddFragmentInContainer

/**
 * 横屏连麦控制器区域
 */
internal class PolyvLinkMicControllerLandscapeFragment : BasePolyvLinkMicControllerContractFragment(2) {

    companion object {
        //管理笔触区域的Fragment tag标识
        private const val TAG_BRUSH_PPT = "brushPpt"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_polyv_link_mic_controller_landscape, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a child restored under TAG_BRUSH_PPT is reused instead
        // of duplicated. brushPptFragment is reassigned each time the view is rebuilt.
        brushPptFragment = (
            childFragmentManager.getOrAddFragmentInContainer(
                R.id.fl_brush,
                TAG_BRUSH_PPT,
                PolyvLinkMicBrushPptLandscapeFragment::class.java,
                false
            ) {
                PolyvLinkMicBrushPptLandscapeFragment()
            }
        )
    }

}
