/*
 * Supplies the portrait layout for the brush-and-PPT layer; all other behaviour comes from
 * BasePolyvLinkMicBrushPptFragment.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicBrushPptFragment

class PolyvLinkMicBrushPptPortraitFragment: BasePolyvLinkMicBrushPptFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to its
        // container.
        return inflater.inflate(R.layout.fragment_polyv_brush_ppt_portrait, container, false)
    }
}
