/*
 * A portrait title bar for the video player with back, speed, audio-mode and DLNA buttons, a speed
 * label and the paid-content badge. Video detail comes from the activity-scoped VideoViewModel
 * under a fixed key. Playback state and speed come from renderer.progressController, whose
 * progress value is shown and set as the speed. onCreateView creates the binding, onViewCreated
 * wires the clicks, and onViewVisibleChange re-evaluates the badge, speed controls, audio button
 * and DLNA button from the current state. The speed dialog's callback writes the chosen value back
 * and updates the label at once.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_dlnamedia.DlnaMediaComponents
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryVideoTitleBarPortraitBinding
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.SohuFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChoosePortraitDialog
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.view.WindowInsetsHelper

open class AccessoryVideoTitleBarPortraitFragment :
    BaseAccessoryVisibleAnimateFragment(48, 1) {

    // 按固定 key 取 activity 范围的 ViewModel
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    /**
     * Public lateinit for subclasses of this open class; it is set in onCreateView and must exist
     * before onViewVisibleChange runs.
     */
    lateinit var viewBinding: FragmentAccessoryVideoTitleBarPortraitBinding

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()

        // 收费标识显示
        val payType = viewModel.liveData.value?.video_payment?.pay_type
        viewBinding.tvPayType.apply {
            // Types 1 and 3 show vipOnly, 2 shows allPay, and anything else, including null, hides
            // the badge.
            when (payType) {
                1, 3 -> {
                    setText(R.string.videoDetail_unpaid_vipOnly)
                    setTextColor(ColorStateList.valueOf(0xffffd67d.toInt()))
                    visibility = View.VISIBLE
                }
                2 -> {
                    setText(R.string.videoDetail_unpaid_allPay)
                    setTextColor(ColorStateList.valueOf(0xffff7b3a.toInt()))
                    visibility = View.VISIBLE
                }
                else -> visibility = View.GONE
            }
        }

        // 速度显示
        val speedController = renderer.progressController
        val isPlaying = speedController.isPlaying
        // When paused, both the icon and the label are GONE, but the label text below is still
        // refreshed.
        viewBinding.ivSpeed.visibility = if (isPlaying) View.VISIBLE else View.GONE
        viewBinding.tvSpeed.visibility = if (isPlaying) View.VISIBLE else View.GONE
        // The formatter from VideoSpeedChooseLandscapeFragment is reused, so both orientations
        // show the same label for a given value.
        viewBinding.tvSpeed.text =
            VideoSpeedChooseLandscapeFragment.speedLabel(
                requireContext(),
                speedController.progress,
                null
            )
        // Shown only when a PlayerModeHandler callback is found, matching the lookup in the click
        // handler.
        viewBinding.ivAudio.visibility =
            if (FragmentUtils.findCallback(this, PlayerModeHandler::class.java) != null) View.VISIBLE else View.GONE

        // DLNA
        val dlnaSdkPresent = DlnaMediaComponents.isSdkKeyPresent
        // This re-checks the SDK key on each visibility change, on top of the check in
        // onViewCreated.
        viewBinding.ivDlna.visibility = if (dlnaSdkPresent) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding =
            FragmentAccessoryVideoTitleBarPortraitBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.adjustTopPadding(view)

        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }

        viewBinding.ivSpeed.setOnClickListener {
            // The controller is read at click time, so the dialog opens with the current speed.
            val speedController = renderer.progressController
            VideoSpeedChoosePortraitDialog(
                requireContext(),
                speedController.progress
            ) {
                // Setting progress applies the chosen speed. The label is refreshed here because
                // this callback does not run onViewVisibleChange.
                speedController.progress = it
                viewBinding.tvSpeed.text =
                    VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), it, null)
            }.show()
        }

        viewBinding.ivAudio.setOnClickListener {
            // With no handler found at click time, ?. skips switchMode and nothing happens.
            FragmentUtils.findCallback(this, PlayerModeHandler::class.java)?.switchMode(PlayerModeHandler.TYPE_AUDIO)
        }

        viewBinding.ivDlna.setOnClickListener {
            // requireActivity throws if the click arrives after the fragment is detached.
            SohuFloatWindowInterfaceDlnaLauncherFragment.showIn(requireActivity())
        }

        // DLNA
        val dlnaSdkPresent = DlnaMediaComponents.isSdkKeyPresent
        // This sets the initial state before the first visibility change.
        viewBinding.ivDlna.visibility = if (dlnaSdkPresent) View.VISIBLE else View.GONE
    }
}
