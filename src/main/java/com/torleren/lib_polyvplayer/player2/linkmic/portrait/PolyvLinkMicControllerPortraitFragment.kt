/*
 * Portrait controller layer: it inflates its portrait layout, then finds or creates the portrait
 * brush-PPT child inside R.id.fl_brush and assigns it to the inherited brushPptFragment property.
 * The constructor argument 1 is passed to the base class as given.
 */
package com.torleren.lib_polyvplayer.player2.linkmic.portrait

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.lib_polyvplayer.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicControllerContractFragment
import com.torleren.util.kotlin.getOrAddFragmentInContainer

class PolyvLinkMicControllerPortraitFragment : BasePolyvLinkMicControllerContractFragment(1) {

    companion object {
        /**
         * Tag under which the brush-PPT child is registered in childFragmentManager and looked up
         * again.
         */
        private const val brushPptTag = "brushPpt"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_polyv_link_mic_controller_portrait, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The child is set up here rather than in onCreateView because R.id.fl_brush exists only
        // after the layout has been inflated.
        super.onViewCreated(view, savedInstanceState)
        //设置画笔PPT
        brushPptFragment = (
            childFragmentManager.getOrAddFragmentInContainer(
                R.id.fl_brush,
                brushPptTag,
                PolyvLinkMicBrushPptPortraitFragment::class.java,
                false
            ) { PolyvLinkMicBrushPptPortraitFragment() }
        )
    }
}
