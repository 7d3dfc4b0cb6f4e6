/*
 * Guide page 0 inflates ItemGuide0Binding and exposes its vvBannerVideo to the base class, which
 * plays the asset guide_1.mov.
 */
package com.torleren.ui.welcome.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemGuide0Binding
import com.torleren.widget.video.BannerVideoView

/**
 * 引导页面0 介绍视频
 */
class ItemGuide0Fragment : BaseVideoGuideFragment("guide_1.mov") {

    private lateinit var binding: ItemGuide0Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemGuide0Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads binding, so it works only after onCreateView; the base class uses it from onResume and
     * onPause, which come later.
     */
    override val bannerVideoView: BannerVideoView get() = binding.vvBannerVideo
}
