/*
 * Landscape brush PPT fragment that only supplies its own layout; all behaviour comes from
 * BasePolyvLinkMicBrushPptFragment.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.landscape

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicBrushPptFragment

/**
 * 横屏连麦画笔PPT区域
 */
internal class PolyvLinkMicBrushPptLandscapeFragment : BasePolyvLinkMicBrushPptFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_polyv_brush_ppt_landscape, container, false)
    }
}
