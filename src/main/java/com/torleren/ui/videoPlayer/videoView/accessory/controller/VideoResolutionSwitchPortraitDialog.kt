/*
 * Offers the same resolution choices as a full-width dialog at the bottom of the screen in
 * portrait. Every input comes through the constructor, so no setup can be missing. onCreate binds
 * the rows and onStart styles the window.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.controller

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.core.view.isVisible
import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.component_media.R
import com.torleren.component_media.databinding.DialogVideoResolutionSwitchBinding
import com.torleren.util.kotlin.setDialogContentAndBind
import androidx.appcompat.app.AppCompatDialog

class VideoResolutionSwitchPortraitDialog(
    context: Context,
    private val resolution: VideoResolution,
    private val currentResolution: VideoResolutionDefine,
    private val resolutionChangedCallback: (VideoResolutionDefine) -> Unit
) : AppCompatDialog(context) {

    private lateinit var viewBinding: DialogVideoResolutionSwitchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the rows below are read from it.
        viewBinding =
            setDialogContentAndBind(R.layout.dialog_video_resolution_switch, DialogVideoResolutionSwitchBinding::bind)
        // Each row is shown only if define(resolution) gives a non-blank value, and it is
        // activated if it matches currentResolution.
        arrayOf(
            VideoResolutionDefine.ORIGINAL to viewBinding.resolutionOriginalText,
            VideoResolutionDefine.V1080 to viewBinding.resolution1080Text,
            VideoResolutionDefine.V720 to viewBinding.resolution720Text,
            VideoResolutionDefine.V480 to viewBinding.resolution480Text
        ).forEach { (define, textView) ->
            textView.isActivated = (define == currentResolution)
            // 该清晰度无可用值时隐藏
            textView.isVisible = !define(resolution).isNullOrBlank()
            // This uses the videoResolution_localOffline string, while the landscape fragment uses
            // the ...N variant.
            if (resolution.localOfflineResolutionDefine == define) {
                textView.text = context.getString(R.string.videoResolution_localOffline, context.getString(define.userVisibleNameRes))
            } else {
                textView.setText(define.userVisibleNameRes)
            }
            // The choice is reported before the dialog closes.
            textView.setOnClickListener {
                resolutionChangedCallback(define)
                dismiss()
            }
        }
        // Cancel closes the dialog without calling the callback.
        viewBinding.cancelText.setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        // The window may be null, and then no styling is applied. Otherwise it spans the full
        // width and sits at the bottom.
        window?.apply {
            setBackgroundDrawableResource(R.drawable.bg_dialog_video_speed_choose)
            attributes = attributes.apply {
                width = MATCH_PARENT
                gravity = Gravity.BOTTOM
            }
        }
    }
}
