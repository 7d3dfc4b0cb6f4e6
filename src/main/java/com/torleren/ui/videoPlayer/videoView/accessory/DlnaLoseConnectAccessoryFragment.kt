/*
 * Shows a cast-disconnected panel whose two buttons act through the installer held by a
 * DlnaViewModel shared with the activity. The panel starts hidden and is shown only while
 * renderer.playState is 8, hidden for every other value.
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
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaLoseConnectBinding
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * 投屏连接断开时的Accessory Fragment
 */
class DlnaLoseConnectAccessoryFragment : BaseAccessoryFragment() {

    // 与Activity共享的DlnaViewModel, 以"DlnaViewModel"为key
    private val dlnaViewModelLazy: Lazy<DlnaViewModel> = run {
        // The key is a non-blank literal, so the KeyedViewModelLazy below is the branch built, and
        // the model is looked up in the activity's store under this key.
        val key = "DlnaViewModel"
        val factoryProducer: (() -> DlnaViewModel)? = { DlnaViewModel() }
        val factoryPromise: () -> ViewModelProvider.Factory = if (factoryProducer != null) {
            {
                // The factory ignores modelClass and always constructs a DlnaViewModel; it is used
                // only when the store has no entry for the key yet.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        factoryProducer() as T
                }
            }
        } else {
            defaultFactoryProducer
        }
        if (key.isBlank()) {
            ViewModelLazy(
                DlnaViewModel::class,
                { requireActivity().viewModelStore },
                factoryPromise
            )
        } else {
            KeyedViewModelLazy(
                key,
                DlnaViewModel::class,
                { requireActivity().viewModelStore },
                factoryPromise
            )
        }
    }

    /**
     * First read happens in the click handlers, after the fragment is attached, so requireActivity
     * inside the lazy has an activity.
     */
    private val dlnaViewModel: DlnaViewModel by dlnaViewModelLazy

    private lateinit var binding: FragmentAccessoryDlnaLoseConnectBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryDlnaLoseConnectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvChangeDevice.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // If installer is null the click does nothing; otherwise dispatchExit runs with the
            // host activity.
            dlnaViewModel.installer?.dispatchExit(requireActivity())
        }
        binding.tvExit.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            // Calls updateFullscreen with false on the same installer, again skipped when
            // installer is null.
            dlnaViewModel.installer?.updateFullscreen(requireActivity(), false)
        }

        // 仅在播放状态为8时展示
        view.visibility = View.GONE
        // Hidden before observing, so the panel stays gone until a state of 8 arrives.
        VdsAgent.onSetViewVisibility(view, View.GONE)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; a
        // value already set is delivered once the view is started.
        renderer.playState.observe(viewLifecycleOwner) {
            val visibility = if (it == 8) View.VISIBLE else View.GONE
            view.visibility = visibility
            VdsAgent.onSetViewVisibility(view, visibility)
        }
    }

}
