/*
 * Pairs a resolution with its chosen define, and derives the play path and local-offline status
 * from them.
 */
package com.torleren.ui.videoPlayer.videoView.render

import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine

/**
 * @param videoResolution 分辨率
 * @param resolutionDefine 当前使用的[VideoResolutionDefine]
 * @param position 资源在初始化播放器时，自动跳转的位置
 * */
data class VideoResolutionPlayConfig(
    val videoResolution: VideoResolution,
    var resolutionDefine: VideoResolutionDefine,
    var position: Int = -1,
) {
    /**
     * Obtained by invoking resolutionDefine with videoResolution.
     */
    val videoPath: String? get() = resolutionDefine(videoResolution)

    /**
     * Identity check, true only for the exact define instance the resolution exposes for local
     * offline.
     */
    val isLocalOffline: Boolean get() = resolutionDefine === videoResolution.localOfflineResolutionDefine
}
