/*
 * Guide page 1 inflates ItemGuide1Binding and gives its vvBannerVideo to the base class to play
 * guide_2.mov. Once the view exists, the video view is clipped to a rounded outline.
 */
package com.torleren.ui.welcome.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemGuide1Binding
import com.torleren.view.RoundOutlineProvider
import com.torleren.widget.video.BannerVideoView
import com.torleren.util.DensityUtils

/**
 * 引导页面1 介绍视频
 */
class ItemGuide1Fragment : BaseVideoGuideFragment("guide_2.mov") {

    private lateinit var binding: ItemGuide1Binding

    /**
     * Valid only after onCreateView has assigned binding.
     */
    override val bannerVideoView: BannerVideoView get() = binding.vvBannerVideo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemGuide1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vvBannerVideo.run {
            // With clipToOutline set, the video is drawn inside the outline from
            // RoundOutlineProvider, built here from 10 dp converted to pixels.
            clipToOutline = true
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPxFloat(requireActivity(), 10F))
        }
    }
}
