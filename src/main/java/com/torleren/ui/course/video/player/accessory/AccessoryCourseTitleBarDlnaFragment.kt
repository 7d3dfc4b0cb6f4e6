/*
 * Top title bar for DLNA mode, not tied to one orientation: it inflates its layout, adjusts top
 * padding through WindowInsetsHelper, and routes the back button to the activity's back handling.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.torleren.component_course.databinding.FragmentAccessoryCourseTitleBarDlnaBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.view.WindowInsetsHelper

/**
 * DLNA标题栏
 */
class AccessoryCourseTitleBarDlnaFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_UNDEFINED) {

    /**
     * Assigned in onCreateView before onViewCreated reads it.
     */
    private lateinit var binding: FragmentAccessoryCourseTitleBarDlnaBinding

    private fun onBackClick(view: View) {
        // activity is null once the fragment is detached, so a late tap does nothing.
        activity?.onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryCourseTitleBarDlnaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.adjustTopPadding(view)
        binding.ivBack.setOnClickListener(this::onBackClick)
    }
}
