/*
 * Shows the playback speed choices as a full-width dialog pinned to the bottom of the screen. The
 * six speeds are fixed; the one equal to the speed passed in is marked activated. Tapping a speed
 * passes it to the callback and then dismisses the dialog. Cancel only dismisses it.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.app.AppCompatDialog
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.component_media.R
import com.torleren.component_media.databinding.DialogVideoSpeedChooseBinding
import com.torleren.util.kotlin.setDialogContentAndBind

internal class VideoSpeedChoosePortraitDialog constructor(
    context: Context,
    currentSpeed: Float,
    private val speedChooseListener: (selectedSpeed: Float) -> Unit
) : AppCompatDialog(context) {

    private lateinit var viewBinding: DialogVideoSpeedChooseBinding

    private val speed: Float = currentSpeed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = setDialogContentAndBind(R.layout.dialog_video_speed_choose, SpeedBindingFactory)
        viewBinding.let {
            // The match is an exact float comparison, so a current speed of 1.1 marks no option,
            // while 1.0 marks the 1F option.
            listOf(
                0.5F to it.speed05Text,
                0.75F to it.speed075Text,
                1F to it.speed1Text,
                1.25F to it.speed125Text,
                1.5F to it.speed15Text,
                2F to it.speed2Text
            ).forEach { (s, textView) ->
                textView.isActivated = s == speed
                textView.setOnClickListener { onSpeedClick(s, it) }
            }
            it.cancelText.setOnClickListener(::onCloseClick)
        }
    }

    private fun onSpeedClick(clickedSpeed: Float, view: View) {
        VdsAgent.lambdaOnClick(view)
        // The callback runs before dismiss, so the caller gets the choice while the dialog is
        // still showing.
        speedChooseListener(clickedSpeed)
        dismiss()
    }

    private fun onCloseClick(view: View) {
        VdsAgent.lambdaOnClick(view)
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every onStart, so the full width and bottom gravity are applied again each
        // time the dialog is shown; a null window skips the styling.
        window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_dialog_video_speed_choose)
            attributes.run {
                width = MATCH_PARENT
                gravity = Gravity.BOTTOM
                // Assigning the attributes back is what makes the window apply the changed width
                // and gravity; only editing the object does not.
                window?.attributes = this
            }
        }
    }

    /**
     * Turns the inflated root view into the typed binding for setDialogContentAndBind.
     */
    private object SpeedBindingFactory : (View) -> DialogVideoSpeedChooseBinding {
        override fun invoke(view: View): DialogVideoSpeedChooseBinding = DialogVideoSpeedChooseBinding.bind(view)
    }
}
