package com.torleren.services.video

import android.content.Context
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvRenderParams

/**
 * 竖版直播悬浮窗的播放模型：方形画面，宽为屏幕短边的十分之四，播放该直播的频道。
 */
class LivingFloatVideoPlayer : FloatVideoWindowService.AbstractFloatVideoModel<LiveDetailInfo, PolyvRenderParams>() {

    override fun getWidthPercent(): Int = 4

    override fun getVideoRatio(videoDetail: LiveDetailInfo): Float = 1f

    override fun covertToPlayInfo(context: Context, videoDetail: LiveDetailInfo): PolyvRenderParams =
        PolyvRenderParams(videoDetail.channel!!, videoDetail.pvid!!)
}
