/*
 * Shows a demo hint during the first 5 s of playback and stops playback once the position reaches
 * LIMIT_DURATION, covering the player with a child LimitVideoHintFragment. A self-reposting
 * runnable polls the renderer's media controller every 300 ms. It starts in onViewCreated and is
 * run again at once whenever the play state becomes 4 or 5. At the limit it pauses playback,
 * forces portrait and adds the limit fragment a single time. The onHintAction callback removes
 * that fragment and restarts from position 0.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryLimitHintBinding
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoDetail.videoView.HintActionListener
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoHintFragment
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.AccessoryProvider
import com.torleren.util.kotlin.defaultFactoryProducer

/**
 * 最长播放时限提示
 */
class LimitHintAccessoryFragment : BaseAccessoryFragment(), HintActionListener {
    companion object {
        /**
         * Compared with currentPosition in milliseconds, so 180000 is three minutes;
         * LimitedMediaPlayerControl caps seeks at the same value.
         */
        const val LIMIT_DURATION = 180000L
    }

    /**
     * Set in onCreateView and read by updateRunnable, so the runnable must not run before the view
     * is created.
     */
    private lateinit var viewBinding: FragmentAccessoryLimitHintBinding

    /**
     * Fetches the activity-scoped VideoViewModel under a fixed key, so this fragment gets the same
     * instance as any other fragment using that key.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    /**
     * Each run reads the position, updates the demo hint, enforces the limit and then schedules
     * itself again after 300 ms.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            val control = renderer.mediaController
            // At 4200 ms with the right menu hidden the demo hint shows; at 5000 ms or later, or
            // while the menu is visible, it hides.
            val span = control.currentPosition
            // 获取右侧选单Accessory的引用
            val rightMenuFragment = findAccessory(AccessoryProvider::class.java)
            // 右侧选单是否存在
            val rightMenuFragmentIsShow = rightMenuFragment?.accessory?.isVisible == true
            // 控制片头提示显示
            viewBinding.demoHint.isVisible = span < 5000 && !rightMenuFragmentIsShow
            // Checked on every tick, so past the limit any resumed playback is paused again within
            // 300 ms, and showLimitHint returns early after the first add.
            if (span >= LIMIT_DURATION) {
                if (control.isPlaying) {
                    control.pause()
                }
                showLimitHint()
            }
            postDelayedIfAlive(this, 300L)
        }
    }

    /**
     * A single reused instance, so isAdded tells whether the hint is already on screen.
     */
    private val limitFragment by lazy { LimitVideoHintFragment() }

    private fun showLimitHint() {
        // 已经显示
        if (limitFragment.isAdded) {
            return
        }
        // 立即退出全屏
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // commitNow makes isAdded true before the next tick, so a later run cannot add the
        // fragment a second time.
        childFragmentManager.beginTransaction()
            .add(R.id.v_root, limitFragment)
            .commitNow()
    }

    override fun onHintAction() {
        // 移除限时提示框
        childFragmentManager.beginTransaction().remove(limitFragment).commitAllowingStateLoss()
        // 重新开始当前播放片头
        val control = renderer.mediaController
        // Seeking to 0 puts the position back under LIMIT_DURATION, so the next tick neither
        // pauses nor re-adds the hint.
        control.seekTo(0)
        control.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryLimitHintBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    /**
     * Cancels the pending tick before running one immediately, which keeps a single polling chain
     * and refreshes the hint without waiting up to 300 ms.
     */
    private fun onPlayStateChanged(state: Int?) {
        when (state) {
            5, 4 -> {
                // 立即刷新一次提示状态
                removeCallback(updateRunnable)
                updateRunnable.run()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the polling loop; viewBinding is already set by onCreateView at this point.
        updateRunnable.run()
        viewBinding.demoHint.text =
            when {
                // A pay_type of 1 selects the vipFreePlaying text; any other value, or a null
                // anywhere in the chain, selects payPlaying.
                viewModel.liveData.value?.video_payment?.pay_type == 1 -> getString(R.string.videoPlayer_demoPlayHint_vipFreePlaying)
                else -> getString(R.string.videoPlayer_demoPlayHint_payPlaying)
            }
        renderer.playState.observe(viewLifecycleOwner, ::onPlayStateChanged)
    }
}
