package com.torleren.services.video

import android.content.Context
import androidx.annotation.Keep
import app.player.PlayInfoConverter
import com.torleren.bean.video.VideoDetailInfo

/**
 * The floating window of a video: 16:9, four tenths of the short screen side wide, playing the
 * video's address (its downloaded file when there is one) at the preferred resolution.
 */
@Keep
class VideoFloatWindowModel : FloatVideoWindowService.AbstractFloatVideoModel<VideoDetailInfo, String>() {

    override fun getWidthPercent(): Int = 4

    override fun getVideoRatio(videoDetail: VideoDetailInfo): Float = 16f / 9f

    override fun covertToPlayInfo(context: Context, videoDetail: VideoDetailInfo): String =
        PlayInfoConverter.convert(context, videoDetail)?.videoPath
            ?: throw IllegalStateException("no play url: ${videoDetail.id}")
}
