/*
 * Floating-window player for a live channel. It supplies the Polyv living layout and starts
 * playback of the channel from videoDetail with the current Polyv user's ids and nickname.
 */
package com.torleren.services.video

import android.content.Context
import com.easefun.polyv.businesssdk.model.video.PolyvBaseVideoParams
import com.easefun.polyv.businesssdk.model.video.PolyvCloudClassVideoParams
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.LiveNetComponent
import com.torleren.component_live.R
import com.torleren.lib_polyv.util.PolyvServer
import com.torleren.lib_polyvplayer.util.PolyvPlayerHelper

/**
 * 直播的Polyv悬浮视频View
 */
class PolyvLivingFloatVideoLayout(context: Context) :
        BasePolyvFloatVideoLayout<LiveDetailInfo, PolyvCloudClassVideoView>(context) {
    companion object {
        /**
         * Runs once, when the class is first initialized, before any instance is created.
         */
        init {
            LiveNetComponent.initRenderLogger()
        }
    }

    override fun getLayoutId(): Int = R.layout.float_video_polyv_living
    override fun loadAndPlay() {
        videoView.setAspectRatio(1)
        // The params come from the channel plus the PolyvServer user and viewer ids, and the
        // options are attached before both play calls so each call receives them.
        val videoParams: PolyvCloudClassVideoParams = PolyvCloudClassVideoParams(videoDetail.channel,
                PolyvServer.userId,
                PolyvServer.viewerId
        )
        videoParams
                .buildOptions("wait_ad", true)
                .buildOptions("marquee", true)
                .buildOptions("params2", PolyvServer.nickname)
        videoView.playByMode(videoParams, 1002)
        PolyvPlayerHelper.playWithParams(videoView, videoParams)
    }
}
