/*
 * A top title bar for the live screen, passing Gravity.TOP and 0 to its base class. It shows a
 * live badge, viewer count and pay-type label, plus back and share buttons. It reads live info
 * from the ViewModel shared in the activity's store. Each onViewVisibleChange call from the base
 * class rebuilds the labels from the current LiveData value, so they follow the latest loaded
 * info.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryLiveTitleBarDlnaBinding
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.view.WindowInsetsHelper

class AccessoryLiveTitleBarDlnaFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, 0) {

    /**
     * 与宿主 Activity 共享的直播详情 ViewModel
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    private lateinit var binding: FragmentAccessoryLiveTitleBarDlnaBinding

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        liveViewModel.liveData.value.let {
            // The badge also shows while info is still null, the same rule the portrait controller
            // uses for its refresh button.
            binding.tvLiving.isVisible = it == null || it.isLiving
            // When info is absent, null is passed as the format argument for the viewer count.
            binding.tvLive.text = getString(R.string.view_videoHelper_live_count, it?.viewcounter)
            // pay_type 1 or 3 shows the VIP-only text and 2 shows the all-pay text; any other
            // value, or a missing livePay or info, hides the label.
            when (it?.livePay?.pay_type) {
                1, 3 -> {
                    binding.tvPayType.setText(R.string.liveDetail_unpaid_vipOnly)
                    binding.tvPayType.isVisible = true
                }
                2 -> {
                    binding.tvPayType.setText(R.string.liveDetail_unpaid_allPay)
                    binding.tvPayType.isVisible = true
                }
                else -> {
                    binding.tvPayType.isVisible = false
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryLiveTitleBarDlnaBinding.inflateAndAttach(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.adjustTopPadding(view)

        // 退出
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }

        binding.ivShare.setOnClickListener {
            // The share dialog opens only if info has loaded; otherwise the click does nothing.
            // The dialog is shown with an empty tag.
            liveViewModel.liveData.value?.let { liveInfo -> VideoPictureShareFactory.createLiveShareDialog(liveInfo).show(childFragmentManager, "") }
        }
    }
}
