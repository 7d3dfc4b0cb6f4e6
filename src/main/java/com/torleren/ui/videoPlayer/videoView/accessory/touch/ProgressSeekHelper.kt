/*
 * Maps a pixel delta to a debounced seek. seekBy scales the delta by a milliseconds-per-pixel
 * step, adds it to a position taken from the control on first use, clamps the result to the
 * duration and posts it through DelayedSeekHelper. resetPosition and resetStepFlag clear these two
 * cached values, so the next seekBy reads them again.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.os.Handler
import android.view.View
import androidx.core.math.MathUtils
import com.torleren.util.LogDispatcher

internal abstract class ProgressSeekHelper(
    private val hostView: View,
    handler: Handler
) : DelayedSeekHelper(handler) {

    companion object {
        private const val TAG = "KW_ProgressSeekHelp"
    }

    private var stepComputed = false

    private var position = -1

    /**
     * Milliseconds per pixel; 300 is used until both the width and the duration are nonzero.
     */
    private var step: Float = 300f

    @Suppress("unused")
    private fun seekWhenPlayable(seek: Int) {
        if ((control?.duration ?: 0) == 0) {
            return
        }
        postSeek(seek)
    }

    /**
     * 获取当前滑动的单位与总视频时长以及本控件宽度对应的比例
     */
    private fun computeStep() =
        if (stepComputed)
            step
        else
            with(control?.duration) {
                val dw = hostView.measuredWidth
                if (dw == 0 || this == null || this == 0)
                    step
                else {
                    // A 5-minute video (300000 ms) falls under the 10-minute tier, which spans
                    // 150000 ms across the full width; at 1000 px that is 150 ms per pixel.
                    step = when {
                        this < 1000 * 60 * 4 -> 1000 * 60 * 1.5
                        this < 1000 * 60 * 10 -> 1000 * 60 * 2.5
                        this < 1000 * 60 * 20 -> 1000 * 60 * 4.0
                        else -> 1000 * 60 * 6.0
                    }.div(dw).toFloat()
                    LogDispatcher.info(
                        TAG,
                        "initProgressStep $step 视频时长 $this 控件宽度 $dw"
                    )
                    stepComputed = true
                    step
                }

            }

    fun seekBy(delta: Float) {
        val control = control ?: return

        if (position == -1) {
            position = control.currentPosition
        }
        val seekOffset = (delta * computeStep()).toInt()
        position += seekOffset
        // With zero duration, the clamp gives 0 and seekWhenPlayable posts nothing.
        position = MathUtils.clamp(position, 0, control.duration)
        seekWhenPlayable(position)

    }

    fun resetPosition() {
        position = -1
    }

    /**
     * 重置跳转计算结果
     */
    fun resetStepFlag() {
        stepComputed = false
    }

}
