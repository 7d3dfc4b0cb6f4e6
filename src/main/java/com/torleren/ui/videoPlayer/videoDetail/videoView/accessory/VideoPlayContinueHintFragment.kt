/*
 * Shows a one-time "continue playing" hint with the last saved position, then removes itself.
 * onCreate reads that position from the shared VideoViewModel. onViewCreated formats it into the
 * TextView and keeps the view hidden. A play-state observer shows the view on state 5 and
 * schedules removal 2.5 s later. A position of 0 or less makes the fragment remove itself instead.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_video.R
import com.torleren.module.getLastPosition
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.FragmentUtils

/**
 * 显示续播时间提示
 */
class VideoPlayContinueHintFragment : BaseAccessoryFragment() {

    /**
     * Last saved position in milliseconds, filled in onCreate before onViewCreated reads it.
     */
    private var duration: Int = 0

    private val viewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if the shared LiveData holds no value when this fragment is created.
        duration = viewModel.liveData.value!!.getLastPosition().toInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.include_video_record_duration_play, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (duration <= 0) {
            FragmentUtils.removeSelf(this)
        }

        // The root must be a TextView for the cast; 754000 ms becomes 754 s, which
        // formatElapsedTime renders as "12:34".
        view.isVisible = false
        (view as TextView).text = getString(R.string.videoPlayer_continuePlay, android.text.format.DateUtils.formatElapsedTime(duration / 1000L))
        // Each emission of state 5 with a positive duration shows the hint and schedules another
        // removal.
        renderer.playState.observe(viewLifecycleOwner, Observer {
            // 没有参数|播放时长
            if (duration <= 0) {
                FragmentUtils.removeSelf(this)
            }
            when (it) {
                5 -> {
                    if (duration > 0) {
                        view.isVisible = true
                        // Removal runs 2500 ms after the hint appears.
                        postDelayedIfAlive({
                            FragmentUtils.removeSelf(this)
                        }, 2_500L)
                    }
                }
            }
        })
    }
}
