package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.databinding.FragmentAccessoryVerticalLiveWaitBinding
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * 竖版直播等待层：直播尚未开始，或播放器还没播出画面（空闲、准备中）时显示，开始播放后隐藏。
 */
class VerticalLiveWaitFragment : BaseAccessoryFragment() {

    private lateinit var viewBinding: FragmentAccessoryVerticalLiveWaitBinding

    private val liveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryVerticalLiveWaitBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        liveViewModel.liveData.observe(viewLifecycleOwner) { updateVisibility() }
        renderer.playState.observe(viewLifecycleOwner) { updateVisibility() }
    }

    private fun updateVisibility() {
        val state = renderer.playState.value
        viewBinding.root.isVisible = liveViewModel.liveData.value?.action == LiveDetailInfo.TIMING ||
                state == null || state == 0 || state == 1
    }
}
