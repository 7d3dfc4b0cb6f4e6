/*
 * Builds the top title bar shown over the live player in portrait mode, with back, danmaku toggle,
 * playback speed, share and DLNA buttons, a live badge, a viewer count and a pay-type badge.
 * onCreateView inflates the binding, onViewCreated wires the click handlers, and
 * onViewVisibleChange refreshes the labels from the shared LiveViewModel and the renderer's
 * progress controller. The danmaku choice is stored in preferences and read back on each refresh.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import com.torleren.bean.video.LiveDetailInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_dlnamedia.DlnaMediaComponents
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryLiveTitleBarPortraitBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.liveDetail.installer.dlna.LiveFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChoosePortraitDialog
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.view.WindowInsetsHelper

class AccessoryLiveTitleBarPortraitFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, 1) {

    /**
     * Assigned in onCreateView, so onViewVisibleChange and the click handlers must not run before
     * the view is inflated.
     */
    private lateinit var binding: FragmentAccessoryLiveTitleBarPortraitBinding

    private val preferences: DefaultSharedPreferences by lazy {
        DefaultSharedPreferences(requireContext())
    }

    /**
     * Fetched from the activity's store under a fixed key, so any other code asking that store for
     * this key gets the same LiveViewModel and live data.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, getDefaultFactoryProducer().invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        binding.cbDanmaku.isChecked = preferences.livingDanmakuVisible
        val liveDetailInfo = liveViewModel.liveData.value
        // True both before any live info is loaded and while the stream is live.
        val hidden = liveDetailInfo == null || liveDetailInfo.isLiving
        // Speed choice is only offered for a loaded recording that is not live
        val visibleSpeed = renderer.progressController.isPlaying && !hidden
        binding.ivSpeed.isVisible = visibleSpeed
        binding.tvSpeed.isVisible = visibleSpeed
        // The label is refreshed even when hidden, so it is current once it becomes visible.
        binding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), renderer.progressController.progress, null)
        // Shown in exactly the cases that set hidden to true.
        binding.tvLiving.isVisible = liveDetailInfo == null || liveDetailInfo.isLiving
        binding.tvLive.text = getString(R.string.view_videoHelper_live_count, liveDetailInfo?.viewcounter)
        binding.tvPayType.apply {

            // pay_type 1 and 3 both show the VIP-only text and 2 shows the all-pay text. Any other
            // value, or a null livePay or info, hides the badge.
            when (liveDetailInfo?.livePay?.pay_type) {

                1 -> {
                    isVisible = true
                    setText(R.string.liveDetail_unpaid_vipOnly)
                }
                3 -> {
                    isVisible = true
                    setText(R.string.liveDetail_unpaid_vipOnly)
                }

                2 -> {
                    isVisible = true
                    setText(R.string.liveDetail_unpaid_allPay)
                }

                else -> {
                    isVisible = false
                }
            }
        }
        // Visibility is reapplied on every refresh, not only in onViewCreated.
        binding.ivDlna.isVisible = DlnaMediaComponents.isSdkKeyPresent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false leaves attaching the root to the fragment manager; the binding is kept for
        // later updates.
        return FragmentAccessoryLiveTitleBarPortraitBinding.inflateAndAttach(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsHelper.applySystemWindowInsets(view)

        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        // Setting isChecked in onViewVisibleChange also fires this listener, which just saves the
        // same value again.
        binding.cbDanmaku.setOnCheckedChangeListener { _, isChecked ->
            preferences.livingDanmakuVisible = isChecked
            preferences.apply()
        }

        binding.ivSpeed.setOnClickListener {
            val videoSpeedController = renderer.progressController
            // The dialog opens at the current speed. Its callback writes the chosen speed to the
            // controller, then rebuilds the label from the controller's value.
            VideoSpeedChoosePortraitDialog(requireContext(), videoSpeedController.progress) {
                videoSpeedController.progress = it
                binding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.speedLabel(requireContext(), videoSpeedController.progress, null)
            }.show()
        }

        binding.ivShare.setOnClickListener {
            // Sharing does nothing until live info has loaded.
            val value = liveViewModel.liveData.value ?: return@setOnClickListener
            VideoPictureShareFactory.createLiveShareDialog(value).show(childFragmentManager, "")
        }

        binding.ivDlna.apply {
            setOnClickListener {
                LiveFloatWindowInterfaceDlnaLauncherFragment.show<LiveDetailInfo>(requireActivity())
            }
            isVisible = DlnaMediaComponents.isSdkKeyPresent
        }
    }

}
