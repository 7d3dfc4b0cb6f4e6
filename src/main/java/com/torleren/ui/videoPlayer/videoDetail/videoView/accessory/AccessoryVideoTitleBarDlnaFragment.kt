/*
 * A title bar overlay for the video player with a back button and a paid-content badge. The video
 * detail comes from a VideoViewModel kept in the activity's store under a fixed key, so this
 * fragment shares one instance with other fragments that use the same key. onCreateView creates
 * the binding. onViewVisibleChange, which overrides a base-class hook, then reads the ViewModel's
 * current value to set the badge. Because the binding is lateinit, that hook must not run before
 * onCreateView.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryVideoTitleBarDlnaBinding
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.view.WindowInsetsHelper

class AccessoryVideoTitleBarDlnaFragment : BaseAccessoryVisibleAnimateFragment(48, 0) {

    // 按固定 key 取 activity 范围的 ViewModel
    private val viewModel: VideoViewModel by lazy {
        // The key string must match the one used elsewhere, or get creates a separate
        // VideoViewModel in the same store.
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccessoryVideoTitleBarDlnaBinding

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()

        // 收费标识显示
        val payType = viewModel.liveData.value?.video_payment?.pay_type
        binding.tvPayType.apply {
            // pay_type 3 shows the same text and colour as 1. A value such as 0 or 4 hides the
            // badge.
            when (payType) {
                1, 3 -> {
                    setText(R.string.videoDetail_unpaid_vipOnly)
                    // The hex literal is a Long because it exceeds Int.MAX_VALUE; toInt keeps the
                    // same 32 bits as an ARGB colour int.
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
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentAccessoryVideoTitleBarDlnaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsHelper.adjustTopPadding(view)

        binding.ivBack.setOnClickListener {
            // The activity is null-checked because a click can arrive after the fragment is
            // detached.
            activity?.onBackPressed()
        }

    }
}
