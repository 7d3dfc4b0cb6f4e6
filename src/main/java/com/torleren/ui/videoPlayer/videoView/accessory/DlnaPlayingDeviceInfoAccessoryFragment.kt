/*
 * Shows the name of the DLNA device now playing, taking it from a DlnaViewModel held in the
 * activity's ViewModelStore. After the base view setup, it hides the right-hand views. It then
 * observes serviceInfo and writes each emitted device's name into tvDeviceName.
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
import androidx.lifecycle.ViewModelStore
import com.torleren.bean.LelinkServiceInfo
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.defaultFactoryProducer

class DlnaPlayingDeviceInfoAccessoryFragment : BaseDlnaPlayingHandleAccessoryFragment() {

    // Shared with the host activity's store, keyed by "DlnaViewModel"
    private val viewModel: DlnaViewModel by run<Lazy<DlnaViewModel>> {
        // The factory ignores the requested modelClass and builds a new DlnaViewModel, so it runs
        // only when the store has no instance under the key yet.
        val creator: (() -> DlnaViewModel)? = { DlnaViewModel() }
        val factoryProducer: () -> ViewModelProvider.Factory = if (creator != null) {
            {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
                }
            }
        } else {
            defaultFactoryProducer
        }
        val key = "DlnaViewModel"
        // The store is looked up lazily on first access, which happens in onViewCreated while the
        // fragment is attached.
        val storeProducer: () -> ViewModelStore = { requireActivity().viewModelStore }
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, storeProducer, factoryProducer)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, storeProducer, factoryProducer)
        }
    }

    private fun showDeviceName(info: LelinkServiceInfo) {
        binding.tvDeviceName.text = info.name
    }

    override fun onFirstAction() {}
    override fun onSecondAction() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {// 右侧不显示任何东西
            // isGone frees the resolution label's layout space, while the other two views become
            // invisible and keep theirs.
            tvResolution.isGone = true
            tvExit.isInvisible = true
            tvChangeDevice.isInvisible = true
        }

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.serviceInfo.observe(viewLifecycleOwner) {
            showDeviceName(it)
        }
    }
}
