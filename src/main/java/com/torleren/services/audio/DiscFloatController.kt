/*
 * Floating window showing the current item's cover as a spinning disc with a circular progress
 * ring. show clears any earlier content, inflates the disc layout, and starts an endless rotation
 * and a progress loop that reposts itself every 300 ms. dismiss cancels both and empties the
 * window. onVisibilityChanged pauses the rotation and the loop while hidden and resumes them when
 * shown.
 */
package com.torleren.services.audio

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.UiThread
import com.torleren.bean.MediaPlayable
import com.torleren.component_media.R
import com.torleren.services.floatting.BaseFloatWindow
import com.torleren.view.CircleProgressView
import com.torleren.viewModel.setImageUrl

class DiscFloatController<Presenter : AbstractAudioPlayerService.AudioPresenter>(private val service: AbstractAudioPlayerService<*, Presenter>) :
    BaseFloatWindow(service) {

    private val floatLayout: AudioFloatLayout = AudioFloatLayout(
        service, windowManager, layoutParams
    )
    private var rotateAnimator: Animator? = null
    override val contentView: AudioFloatLayout
        get() = floatLayout

    @UiThread
    fun show() {
        // Dismissing first stops any animator and progress loop left from an earlier show, so
        // repeated calls do not stack them.
        dismiss()
        val audioDiskLayoutView = LayoutInflater
            .from(service)
            .inflate(R.layout.audio_disc_layout, contentView, false)
        val ivCover = audioDiskLayoutView.findViewById<ImageView>(R.id.iv_cover)
        ivCover.setImageUrl((service.detail as MediaPlayable).cover, 0)
        rotateAnimator = ObjectAnimator.ofFloat(ivCover, View.ROTATION, 0f, 360f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // One full turn every 7 seconds, at constant speed because of the linear interpolator.
            duration = 7000L
            start()
        }
        val progressView = audioDiskLayoutView.findViewById<CircleProgressView>(R.id.rv_progress)
        progressRunnable = Runnable {
            updateProgress(progressView)
            contentView.postDelayed(progressRunnable, 300L)
        }.apply {
            run()
        }
        contentView.addView(audioDiskLayoutView)
    }

    private var progressRunnable: Runnable? = null
    private fun updateProgress(progressView: CircleProgressView) {
        // A duration of 0 or a missing presenter falls back to a max of 100, so a zero duration
        // never becomes the max. With no presenter the current value is 0.
        progressView.setMax(service.presenter?.duration
            ?.takeIf { it != 0 } ?: 100)
        progressView.current = service.presenter?.currentPosition ?: 0
    }

    @UiThread
    override fun dismiss() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        super.dismiss()
        contentView.removeAllViews()
        progressRunnable?.let(contentView::removeCallbacks)
        progressRunnable = null
    }

    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            rotateAnimator?.resume()
            progressRunnable?.let {
                contentView.removeCallbacks(it)
                // Removing before posting leaves one copy of the loop queued.
                contentView.post(it)
            }
        } else {
            progressRunnable?.let(contentView::removeCallbacks)
            rotateAnimator?.pause()
        }
    }
}
