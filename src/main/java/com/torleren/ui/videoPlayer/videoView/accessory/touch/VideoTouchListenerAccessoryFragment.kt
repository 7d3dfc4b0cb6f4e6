/*
 * Owns the video touch overlay: swiping on the left half changes screen brightness, swiping on the
 * right half changes music volume, and each swipe shows a level bar with an icon. A lock button
 * toggles locked mode, which dims the button, hides the control panel and disables
 * touchFunctionLis. While unlocked, clicks on playerView toggle the panel. lockIconAnimate is
 * created in onViewCreated, and the configuration, resume and destroy callbacks need it to exist.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import app.accessory.ViewAccessoryVisibility
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.torleren.component_media.R
import com.torleren.component_media.databinding.FragmentAccessoryVideoTouchListenerBinding
import com.torleren.ui.videoPlayer.videoView.accessory.VisibilityControlGroup
import com.torleren.widget.CheckableImageButton

/**
 * 接管绝大部分触屏操作事件
 * 带有:
 * 单击:控制显示/隐藏
 * 左侧滑动:调整亮度
 * 右侧滑动:调整音量
 *
 */
open class VideoTouchListenerAccessoryFragment : AbsVideoTouchListenerAccessoryFragment() {

    lateinit var viewBinding: FragmentAccessoryVideoTouchListenerBinding
    private lateinit var lockIconAnimate: ViewAccessoryVisibility

    /**
     * Visibility group exposed as accessory and toggled by clicks and the lock.
     */
    private val touchPanel = VisibilityControlGroup()

    /**
     * The getter builds new action objects on every access, each with its own lazy brightness or
     * volume helper.
     */
    override val touchFunctions: Array<TouchGestureBase>
        get() = arrayOf(
            object : HorizontalRangeSwipeAction(requireContext(), 0f..0.5f) {

                private val brightnessHelper: BrightnessHelper by lazy {
                    BrightnessHelper(requireActivity())
                }

                @DrawableRes
                private val brightnessIcons = intArrayOf(
                    R.mipmap.ic_player2_brightness_0,
                    R.mipmap.ic_player2_brightness_1,
                    R.mipmap.ic_player2_brightness_2,
                    R.mipmap.ic_player2_brightness_3,
                    R.mipmap.ic_player2_brightness_4,
                    R.mipmap.ic_player2_brightness_5,
                    R.mipmap.ic_player2_brightness_6,
                    R.mipmap.ic_player2_brightness_7
                )

                override fun onSwipe(up: Boolean) {
                    viewBinding.volumeLayout.isVisible = true
                    if (up)
                        brightnessHelper.increase()
                    else
                        brightnessHelper.decrease()

                    viewBinding.volumeLayout.isVisible = true
                    // The bar's scale is the step count, so with 20 steps a brightness of 0.5
                    // shows as 10 of 20.
                    viewBinding.volumeProgressBar.max = brightnessHelper.steps
                    viewBinding.volumeProgressBar.progress =
                        brightnessHelper.getStepIndex()
                    val index =
                        if (brightnessIcons.size == 1) 0 else (brightnessHelper.brightness * (brightnessIcons.size - 1)).toInt()
                    viewBinding.volumeIcon.setImageResource(brightnessIcons[index])
                }
            }, object : HorizontalRangeSwipeAction(requireContext(), 0.5f..1f) {

                private val volumeController: VolumeController by lazy {
                    // Controls the music stream.
                    VolumeController(requireContext(), AudioManager.STREAM_MUSIC)
                }

                override fun onSwipe(up: Boolean) {
                    if (up)
                        volumeController.increaseVolume()
                    else
                        volumeController.decreaseVolume()


                    viewBinding.volumeLayout.isVisible = true
                    viewBinding.volumeProgressBar.max =
                        volumeController.getMaxVolume()
                    val currentVolume =
                        volumeController.getVolume()
                    viewBinding.volumeProgressBar.progress =
                        currentVolume
                    // The mute icon appears only at exactly zero volume.
                    viewBinding.volumeIcon.setImageResource(if (currentVolume == 0) R.mipmap.ic_player2_mute else R.mipmap.ic_player2_volume)
                }
            })

    /**
     * Hides the level bar when the touch ends; subclasses call this through super.
     */
    override fun onTouchTriggered() {
        viewBinding.volumeLayout.isVisible = false
    }

    override val accessory: VisibilityControlGroup
        get() = touchPanel

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        lockIconAnimate.onConfigurationChanged(configuration)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        viewBinding = FragmentAccessoryVideoTouchListenerBinding.inflate(layoutInflater, viewGroup, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lockIconAnimate.cancelAnimation()
    }

    /**
     * While locked, clicks do nothing; otherwise they toggle the panel.
     */
    private fun onLockClick(view: View) {
        if (viewBinding.lockButton.isChecked) return

        if (accessory.isVisible)
            accessory.hide()
        else
            accessory.show()
    }

    /**
     * Locking force-hides the lock icon's animation as well as the panel.
     */
    private fun onLockChecked(checkableImageButton: CheckableImageButton, checked: Boolean) {
        if (checked) { // 锁定
            checkableImageButton.alpha = 0.35f
            lockIconAnimate.isForceHidden = true
            if (accessory.isVisible)
                accessory.hide()
        } else {
            checkableImageButton.alpha = 1f
            // On unlock the panel is shown before the force-hide is cleared.
            if (!accessory.isVisible)
                accessory.show()
            lockIconAnimate.isForceHidden = false
        }
        // Turning the listener off also cancels any touch in progress.
        touchFunctionLis.isEnabled = !checked
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the lock icon's visibility on resume.
        lockIconAnimate.invokeViewVisibleChange()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        lockIconAnimate = ViewAccessoryVisibility(
            visibleDecisionMaker = this, view = viewBinding.lockButton,
            animateGravity = Gravity.START, -1
        ) {
        }
        // Schedules an initial visibility sync for the lock icon.
        lockIconAnimate.scheduleSync()
        // Clicks on the player view go through the lock check before toggling the panel.
        playerView.setOnClickListener(::onLockClick)
        viewBinding.lockButton.setOnCheckedChangeListener(::onLockChecked)
    }

}
