/*
 * Shows a scrolling notice banner on the vertical live screen from two sources. One is a single
 * fetch of the live item's radio title once live data arrives; the other is pushes from the host
 * activity's chat room client. Both set the text, show it and start the marquee. The view model is
 * the activity-scoped instance shared under a fixed key.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.await

import com.torleren.base.app.ServiceLocator
import com.torleren.component_live.databinding.FragmentAccessoryVerticalLiveNoticeBinding
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.verticalLive.VerticalLiveDetailActivity
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import androidx.lifecycle.lifecycleScope
import com.torleren.util.kotlin.defaultFactoryProducer

import kotlinx.coroutines.launch

class VerticalLiveNoticeFragment : BaseAccessoryFragment() {

    private lateinit var viewBinding: FragmentAccessoryVerticalLiveNoticeBinding

    // Activity-scoped view model stored under a fixed key
    private val liveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAccessoryVerticalLiveNoticeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Suspends until liveData yields a value. A null live item ends the coroutine without a
        // request; otherwise the request uses that item's id and action.
        lifecycleScope.launch {
            val liveViewModel = liveViewModel
            val live = liveViewModel.liveData.await() ?: return@launch
            val radio = ServiceLocator
                .getLiveApi()
                .getLiveRadio(live.id, live.action)
                .awaitLocalResult()
            // A null result or a blank title leaves the banner's visibility and text as they were.
            if (radio?.title.isNullOrBlank().not()) {
                viewBinding.tvNotify.isVisible = true
                viewBinding.tvNotify.text = radio?.title
                viewBinding.tvNotify.startMarquee()
            }
        }

        // Pushes from the chat room also make the whole panel visible again, unlike the fetched
        // notice. This reverses a hide done with ivHide.
        val radioClient = (activity as? VerticalLiveDetailActivity)?.chatRoomClient
        // The !! requires the host to be a VerticalLiveDetailActivity with a non-null
        // chatRoomClient; any other host throws here. Assigning replaces whatever listener was set
        // before.
        radioClient!!.radioListener = {
            viewBinding.tvNotify.isVisible = true
            viewBinding.tvNotify.text = it
            viewBinding.tvNotify.startMarquee()
            viewBinding.root.isVisible = true
        }

        viewBinding.ivHide.setOnClickListener {
            viewBinding.root.isVisible = false
        }
    }

}
