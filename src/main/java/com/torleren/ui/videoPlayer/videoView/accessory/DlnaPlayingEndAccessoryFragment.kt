/*
 * Shows an end-of-playback label and, five seconds later, asks the shared DlnaViewModel's
 * installer to switch to full-screen mode. It observes renderer.playState once the view exists and
 * acts only when the state equals 7. The view model comes from the activity's ViewModelStore under
 * the same key that the device-info fragment uses.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.torleren.base.fragment.BaseFragment
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaPlayEndBinding
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.defaultFactoryProducer

class DlnaPlayingEndAccessoryFragment : BaseAccessoryFragment() {

    /**
     * Assigned in onCreateView and read by onPlayEnded, so it is set before the playState observer
     * is registered.
     */
    private lateinit var binding: FragmentAccessoryDlnaPlayEndBinding

    // Shared with the host activity's store, keyed by "DlnaViewModel"
    private val viewModel: DlnaViewModel by run<Lazy<DlnaViewModel>> {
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
        val storeProducer: () -> ViewModelStore = { requireActivity().viewModelStore }
        if (key.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, storeProducer, factoryProducer)
        } else {
            KeyedViewModelLazy(key, DlnaViewModel::class, storeProducer, factoryProducer)
        }
    }

    private fun onPlayEnded(integer: Int?) {
        // A null state, and every value other than 7, does nothing. Each emission of 7 shows the
        // label again and schedules another delayed call.
        if (integer == 7) {
            binding.tvPlayEnd.visibility = View.VISIBLE
            postDelayedIfAlive(Runnable {
                // If installer is null, the safe call skips the update. requireActivity is
                // evaluated only when the Runnable runs, 5000 ms after it is posted.
                viewModel.installer?.updateFullscreen(requireActivity(), true)
            }, 5000L)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryDlnaPlayEndBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes this subscription when the view is destroyed.
        renderer.playState.observe(viewLifecycleOwner) { onPlayEnded(it) }
    }

}
