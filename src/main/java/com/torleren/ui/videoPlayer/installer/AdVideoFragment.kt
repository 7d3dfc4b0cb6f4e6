package com.torleren.ui.videoPlayer.installer

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.torleren.bean.main.Flash
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.util.glide.requestManagerFor

/**
 * The ad shown in the player's place before a video: the ad's picture and a skip button; skipping,
 * or the end of its time, runs the pending action (the video's playback).
 */
class AdVideoFragment<VideoInfo> : AbsMediaViewFragment<VideoInfo>() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    private var flash: Flash? = null
    private var pendingAction: Runnable? = null

    fun setFlash(flash: Flash) {
        this.flash = flash
    }

    fun setPendingAction(action: Runnable) {
        pendingAction = action
    }

    private fun finishAd() {
        val action = pendingAction ?: return
        pendingAction = null
        action.run()
    }

    override fun getLayoutType(): Int = 0

    override fun isPaidContent(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return FrameLayout(context).apply {
            addView(ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                requestManagerFor().load(flash?.imge_url).into(this)
            })
            addView(TextView(context).apply {
                text = "跳过"
                setOnClickListener { finishAd() }
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.postDelayed({ if (isAdded) finishAd() }, AD_DURATION_MS)
    }

    companion object {
        private const val AD_DURATION_MS = 5000L
    }
}
