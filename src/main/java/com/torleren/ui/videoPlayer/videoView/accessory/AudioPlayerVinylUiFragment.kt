/*
 * Shows the audio-only player face: a cover image that spins like a record, plus a button that
 * leaves this mode. DetailViewModel comes from the activity's store, so it shares state with the
 * rest of the player, and renderer.playState drives the spin. onCreateView must run first because
 * every other method reads viewBinding. onViewCreated applies the orientation sizes, wires the
 * button, plays an entry animation and starts the rotation. onConfigurationChanged reapplies the
 * sizes when the activity keeps running through a rotation.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.ViewModelProvider
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentAccessoryAudioPlayerVinylUiBinding
import com.torleren.ui.videoPlayer.installer.PlayerModeHandler
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.util.DimenUtil
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.FragmentUtils
import com.torleren.viewModel.setImageUrl
import com.torleren.util.DensityUtils

/**
 * 视频播放器-黑胶唱片播放器UI时候作为Accessory View
 */
class AudioPlayerVinylUiFragment : BaseAccessoryFragment() {
    /**
     * Keyed lookup in the activity's ViewModelStore, so every fragment asking with this key gets
     * the same instance; being lazy, the activity is needed only on first read.
     */
    private val detailViewModelLazy = lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java)
    }

    val detailViewModel: DetailViewModel<*, *> by detailViewModelLazy

    private lateinit var viewBinding: FragmentAccessoryAudioPlayerVinylUiBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToParent leaves adding the root to the fragment manager.
        viewBinding = FragmentAccessoryAudioPlayerVinylUiBinding.inflate(
            inflater,
            container,
            false
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 按当前屏幕方向调整布局
        updateLayoutForOrientation()
        // 点击切换播放模式
        viewBinding.avSwitchText.setOnClickListener {
            VdsAgent.lambdaOnClick(it)
            val controller = renderer.progressController
            // Progress is stored only while playing, on the activity's intent under "playSpeed",
            // so it outlives this fragment.
            if (controller.isPlaying) {
                //保留播放进度
                requireActivity().intent.putExtra("playSpeed", controller.progress)
            }
            // If no PlayerModeHandler is found the safe call ends here and the mode stays as is;
            // otherwise TYPE_NONE is requested.
            FragmentUtils.findCallback(this, PlayerModeHandler::class.java)?.switchMode(PlayerModeHandler.TYPE_NONE)
        }
        // 展示过渡效果
        val set = AnimatorSet()
        // Starting 65dp to the right, the view slides to its laid-out position while alpha goes
        // from 0 to 1; with() makes both run together for the 800 ms set below.
        set.play(
            ObjectAnimator.ofFloat(
                view,
                View.TRANSLATION_X,
                DimenUtil.dp2px(65f).toFloat(),
                0f
            )
        ).with(
            ObjectAnimator.ofFloat(
                view,
                View.ALPHA,
                0f,
                1f
            )
        )
        set.duration = 800
        set.start()
        // 唱片旋转动画
        val media = detailViewModel.liveData.value
        viewBinding.vinylImage.setImageUrl(media?.cover, R.drawable.default_head_icon)
        // One full turn every 5000 ms at a linear rate, i.e. 72 degrees per second; since 360
        // degrees looks the same as 0, RESTART repeats with no visible jump.
        val animator = ObjectAnimator.ofFloat(
            viewBinding.vinylImage, View.ROTATION, 0f,360f
        ).apply {
            duration = 5000L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            //销毁时自动取消
            cancelOnDestroy(viewLifecycleOwner)
        }
        animator.start()

        // 根据播放状态启停旋转动画
        renderer.playState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Only state 5 spins: a paused animator resumes and one never started starts;
                // every other state pauses it, which keeps the current angle so the next resume
                // continues from there.
                5 -> if (animator.isPaused) animator.resume() else if (!animator.isStarted) animator.start()
                else -> animator.pause()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    private fun updateLayoutForOrientation() {
        val binding = viewBinding
        val media = detailViewModel.liveData.value
        // Only portrait and landscape are handled; any other orientation value leaves the current
        // layout untouched.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.tonearmImage.setImageResource(R.mipmap.tonearm)
                // Portrait puts a 64dp disc inside a 100dp holder and landscape a 93dp disc inside
                // 145dp, so the disc stays about 64% of its holder in both.
                binding.vinylContainerImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = DensityUtils.dp2px(requireActivity(), 100f)
                    height = DensityUtils.dp2px(requireActivity(), 100f)
                    marginEnd = DensityUtils.dp2px(requireActivity(), 33f)

                }
                binding.vinylImage.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = DensityUtils.dp2px(requireActivity(), 64f)
                    height = DensityUtils.dp2px(requireActivity(), 64f)
                }
                binding.vinylImage.setImageUrl(media?.cover, R.drawable.video_detail_recommend)

                // The untyped updateLayoutParams edits plain ViewGroup.LayoutParams, which is
                // enough since only the height changes.
                binding.avSwitchText.updateLayoutParams{
                    height = DensityUtils.dp2px(requireActivity(), 29f)
                }
                binding.avSwitchText.setBackgroundResource(R.drawable.bg_audio_player_play)
                // textSize is in sp, so these sizes scale with the user's font setting.
                binding.avSwitchText.textSize = 13f
                binding.reminderText.textSize = 12f
            }
            Configuration.ORIENTATION_LANDSCAPE -> {

                binding.tonearmImage.setImageResource(R.mipmap.full_tonearm)
                binding.vinylContainerImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = DensityUtils.dp2px(requireActivity(), 145f)
                    height = DensityUtils.dp2px(requireActivity(), 145f)
                    marginEnd = DensityUtils.dp2px(requireActivity(), 88f)
                }
                binding.vinylImage.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = DensityUtils.dp2px(requireActivity(), 93f)
                    height = DensityUtils.dp2px(requireActivity(), 93f)
                }
                binding.vinylImage.setImageUrl(media?.cover, R.drawable.video_detail_recommend)

                binding.avSwitchText.updateLayoutParams{
                    height = DensityUtils.dp2px(requireActivity(), 35f)
                }
                binding.avSwitchText.setBackgroundResource(R.drawable.bg_audio_player_horizontal_play)
                binding.avSwitchText.textSize = 14f
                binding.reminderText.textSize = 15f
            }
        }
    }
}
