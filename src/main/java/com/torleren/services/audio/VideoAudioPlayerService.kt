/*
 * Plays a video's audio, using its mp3 URL when present and otherwise the video path
 * PlayInfoConverter derives, which may be null.
 */
package com.torleren.services.audio

import com.torleren.bean.video.VideoDetailInfo
import app.player.PlayInfoConverter

/**视频音频播放服务。*/
class VideoAudioPlayerService : AsyncSourcePlayerService<VideoDetailInfo>() {

    override suspend fun resolveAudioUrl(playableDetail: VideoDetailInfo): String? =
        playableDetail.mp3 ?: PlayInfoConverter.convert(
            context,
            playableDetail
        )?.videoPath

}
