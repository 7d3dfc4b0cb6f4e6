/*
 * Drives the overlay shown while casting: it shares a DlnaViewModel and a DetailViewModel with the
 * host activity, fills the device-name and resolution labels from the view model's LiveData, and
 * hides the panel on some play states. The first action asks the installer to exit. The second
 * action saves the current progress from the renderer's media controller, then asks the installer
 * to switch to fullscreen. Tapping the resolution label opens the presenter's chooser dialog.
 * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.DlnaResolutionPresenterInfo
import com.torleren.bean.IdGetter
import com.torleren.bean.LelinkServiceInfo
import com.torleren.module.savePlayProgress
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * 播放状态处理 投屏：切换清晰度等
 */
class DlnaPlayingHandleAccessoryFragment : BaseDlnaPlayingHandleAccessoryFragment() {

    // 以 Activity 为 owner，按 key "DlnaViewModel" 共享
    private val dlnaViewModel: DlnaViewModel by run {
        // The factory builds a new DlnaViewModel; the store calls it only when nothing is stored
        // under the key yet.
        val factoryProducer: () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
            }
        }
        val key = "DlnaViewModel"
        val viewModelLazy: Lazy<DlnaViewModel> = if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        } else {
            // Because the lookup is keyed in the activity's store, every fragment of the same
            // activity that uses this key gets the same instance.
            KeyedViewModelLazy(key, DlnaViewModel::class, { requireActivity().viewModelStore }, factoryProducer)
        }
        viewModelLazy
    }

    /**
     * Resolved on first use, so it must not be read before the fragment is attached, because
     * requireActivity throws then; the string key shares the instance with other users of that key
     * in the activity.
     */
    private val detailViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        )["com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java]
    }

    override fun onFirstAction() {
        dlnaViewModel.installer?.dispatchExit(requireActivity())
    }

    override fun onSecondAction() {
        // Requires the detail LiveData to hold an IdGetter: a null value throws at !! and another
        // type fails the cast. Progress is read from the renderer before the installer is told to
        // go fullscreen.
        savePlayProgress(
            detailViewModel.liveData.value!! as IdGetter,
            renderer.mediaController.currentPosition,
            renderer.mediaController.duration
        )

        dlnaViewModel.installer?.updateFullscreen(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Title and device name stay invisible but keep their layout space; the resolution label
        // stays gone until the presenterInfo observer shows it.
        binding.ivTitle.isInvisible = true
        binding.tvDeviceName.isInvisible = true
        binding.tvResolution.isGone = true
        binding.tvResolution.setOnClickListener(::onResolutionClick)
        dlnaViewModel.presenterInfo.observe(viewLifecycleOwner, ::updateSohuResolution)
        dlnaViewModel.serviceInfo.observe(viewLifecycleOwner, ::updateDeviceName)
        renderer.playState.observe(viewLifecycleOwner) {
            // 状态为 8 或 7 时隐藏整个面板
            view.isGone = it == 8
            if (it == 7) view.isGone = true
        }
    }

    private fun onResolutionClick(view: View) {
        // Does nothing if no presenter info has been posted. Each tap creates a new dialog by
        // reflection, which needs a public no-argument constructor.
        dlnaViewModel.presenterInfo.value?.let {
            val fragment = it.resolutionChooseFragmentClass.newInstance()
            fragment.show(childFragmentManager, "resolutionChoose")
        }
    }

    private fun updateSohuResolution(presenterInfo: DlnaResolutionPresenterInfo?) {
        // A null value both hides the label and clears its text.
        binding.tvResolution.isGone = presenterInfo == null
        binding.tvResolution.text = presenterInfo?.sohuResolutionString
    }

    private fun updateDeviceName(serviceInfo: LelinkServiceInfo) {
        binding.tvDeviceName.text = serviceInfo.name
    }
}
