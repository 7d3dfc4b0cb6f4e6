/*
 * Overlays the video player with a looping loading animation, a play button and an error message,
 * and switches between them by the integer play state that the renderer reports. onCreate waits on
 * the host Activity's shared DetailViewModel and applies the video detail once a non-null value
 * arrives. onViewCreated builds one animator, sets the starting visibility, then observes
 * renderer.playState so each state code starts or cancels the animator and shows or hides the play
 * image and state text. The animator's own listener controls loadingLayout, so loading visibility
 * follows the animator rather than the observer.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.await

import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentAccessoryPlayerStateBinding
import com.torleren.module.applyVideoDetail
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.util.kotlin.coroutines.CoroutineScopes

import kotlinx.coroutines.launch

import com.torleren.util.DensityUtils

/**
 * 播放状态页展示加载动画
 * 暂停时，显示沉浸的播放按钮
 *
 */
class PlayerStateAccessoryFragment : BaseAccessoryFragment() {

    /**
     * 关联宿主Activity的viewModel
     */
    private val viewModelLazy: DetailViewModel<*, *> by lazy {
        // The store belongs to the Activity and the key is explicit, so any fragment of the same
        // Activity asking with this key and class gets this same instance.
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        )["com.torleren.ui.videoPlayer.DetailViewModel", DetailViewModel::class.java]
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentAccessoryPlayerStateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoroutineScopes.lifecycleScope(this).launch {
            // A null value ends the coroutine without applying anything.
            val info = viewModelLazy.liveData.await() as BaseVideoDetailInfo? ?: return@launch
            applyVideoDetail(this@PlayerStateAccessoryFragment, info)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAccessoryPlayerStateBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onPause() {
        super.onPause()
        // Leaving the foreground pauses playback; only the play image click below starts it again.
        renderer.mediaController.pause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 加载中动画
        val animator = createLoadingAnimator()

        // 首次进入默认隐藏加载动画，状态稍后收到了新的状态后再更新。
        viewBinding.loadingLayout.visibility = View.GONE
        // The starting layout matches what states 0 and 7 produce: play button shown, loading and
        // message hidden.
        viewBinding.playImage.visibility = View.VISIBLE
        viewBinding.stateText.visibility = View.GONE

        viewBinding.playImage.setOnClickListener {
            renderer.mediaController.start()
        }

        // Bound to viewLifecycleOwner, so updates stop once this view is destroyed and start again
        // with the next view. States 1 and 3 start the animator, and its listener then shows
        // loadingLayout. Every other listed state cancels it, which hides loadingLayout through
        // onAnimationCancel. Only 0 and 7 show the play button. Codes outside -1 to 7 leave every
        // view as it was.
        renderer.playState.observe(viewLifecycleOwner, Observer {
            LogDispatcher.info(TAG, "onViewCreated: $it")
            // 按播放状态码切换加载动画、播放按钮和状态提示
            when (it) {
                -1 -> {
                    // Only this branch shows stateText, with the error icon above the error
                    // string.
                    animator.cancel()
                    viewBinding.playImage.visibility = View.GONE
                    showStateView(
                        viewBinding.stateText,
                        R.mipmap.state_error,
                        R.string.view_videoHelper_error
                    )
                }
                0 -> {
                    animator.cancel()
                    viewBinding.playImage.visibility = View.VISIBLE
                    viewBinding.stateText.visibility = View.GONE
                }
                1 -> {
                    animator.start()
                    viewBinding.playImage.visibility = View.GONE
                    viewBinding.stateText.visibility = View.GONE
                }
                2 -> {
                    animator.cancel()
                    viewBinding.playImage.visibility = View.GONE
                    viewBinding.stateText.visibility = View.GONE
                }
                3 -> {
                    animator.start()
                    viewBinding.playImage.visibility = View.GONE
                    viewBinding.stateText.visibility = View.GONE
                }
                4 -> {
                    animator.cancel()
                    viewBinding.playImage.visibility = View.GONE
                    viewBinding.stateText.visibility = View.GONE
                }
                5 -> {
                    animator.cancel()
                    viewBinding.playImage.visibility = View.GONE
                    viewBinding.stateText.visibility = View.GONE
                }
                6 -> {
                    animator.cancel()
                    viewBinding.playImage.visibility = View.GONE
                    viewBinding.stateText.visibility = View.GONE
                }
                7 -> {
                    animator.cancel()
                    viewBinding.playImage.visibility = View.VISIBLE
                    viewBinding.stateText.visibility = View.GONE
                }
                else -> {
                }
            }
        })
    }

    /**
     * 创建-加载中动画
     */
    private fun createLoadingAnimator(): ValueAnimator {
        // Layer order matters: index 2, the indicator, is the only layer that updateLoadingFrame
        // moves. The !! throws if a resource cannot be loaded.
        val drawables =
            intArrayOf(
                R.mipmap.ic_video_loading_logo,
                R.mipmap.ic_video_loading_progress_bg,
                R.mipmap.ic_video_loading_progress_indicator
            ).map { ContextCompat.getDrawable(requireContext(), it)!! }.toTypedArray()
        val layerDrawable = LayerDrawable(drawables)
        viewBinding.progressImage.setImageDrawable(layerDrawable)
        return ValueAnimator().apply {
            cancelOnDestroy(viewLifecycleOwner)
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // The range runs from 12dp left of the start to the layer drawable's intrinsic width.
            // For example, at a density of 2 and a 200px width, the indicator slides from -24px to
            // 200px every 1500ms, then jumps back.
            setIntValues(
                -DensityUtils.dp2px(requireActivity(), 12f),
                viewBinding.progressImage.drawable.intrinsicWidth
            )
            addUpdateListener {
                updateLoadingFrame(layerDrawable, drawables, it)
            }
            // This listener is the only code that changes loadingLayout visibility: start shows
            // it, cancel and end hide it.
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator?) {

                }

                override fun onAnimationCancel(animation: Animator?) {
                    viewBinding.loadingLayout.visibility = View.GONE
                }

                override fun onAnimationEnd(animation: Animator?) {
                    viewBinding.loadingLayout.visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator?) {
                    viewBinding.loadingLayout.visibility = View.VISIBLE
                }

            })
        }
    }

    private fun PlayerStateAccessoryFragment.updateLoadingFrame(
        layerDrawable: LayerDrawable,
        drawables: Array<Drawable>,
        it: ValueAnimator
    ) {
        val value = it.animatedValue as Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A left inset of value with a right inset of -value shifts the indicator right by
            // value and keeps its width. At value 50 the bounds move 50px right. Each frame wraps
            // the original drawables[2] again, so the offsets do not add up.
            layerDrawable.setDrawable(2, InsetDrawable(drawables[2], value, 0, -value, 0))
            layerDrawable.invalidateSelf()
        } else {
            // setDrawable only exists from API 23, so older devices build a new LayerDrawable
            // every frame and set it on the image view. The original layerDrawable is left
            // unchanged.
            LayerDrawable(drawables).let { ld ->
                ld.setLayerInset(2, value, 0, -value, 0)
                viewBinding.progressImage.setImageDrawable(ld)
            }
        }
    }

    /**
     * 显示状态文字及图标
     */
    private fun showStateView(view: TextView, @DrawableRes drawableRes: Int, @StringRes stringRes: Int) {
        // The icon goes in the top slot, above the text.
        view.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0)
        view.setText(stringRes)
        view.visibility = View.VISIBLE
    }

    companion object {
        /**
         * Tag for the play-state log line in the observer.
         */
        private const val TAG = "KW_PlayStateAccessoryF"
    }

}
