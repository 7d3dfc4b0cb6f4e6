/*
 * Reports video playback events. Each public method forwards the video id and optional extra text
 * to EventSender.sendEvent, tagged with its own type code.
 */
package cn.com.welvinor.android.imobiletracker.core

/**
 * 专用于视频场景
 */
object IVTAgent {
    /**
     * The five codes are distinct powers of two: 1, 2, 4, 16 and 32.
     */
    private const val PARA_TYPE = 1
    private const val HEAT_BEAT_TYPE = 2
    private const val STOP_TYPE = 4
    private const val PAUSE_TYPE = 16
    private const val RESUME_TYPE = 32

    /**
     * 开始视频事件
     */
    fun startVideo(videoId: String, extra: String = "") {
        // Extra defaults to empty text, so callers may pass only the video id.
        EventSender.sendEvent(PARA_TYPE, videoId, extra)
    }
    /**
     * 视频心跳事件
     */
    fun videoHeartbeat(videoId: String, extra: String = "") {
        EventSender.sendEvent(HEAT_BEAT_TYPE, videoId, extra)
    }

    /**
     * 停止视频事件
     */
    fun stopVideo(videoId: String, extra: String = "") {
        EventSender.sendEvent(STOP_TYPE, videoId, extra)
    }

    /**
     * 暂停视频事件
     */
    fun pauseVideo(videoId: String, extra: String = "") {
        EventSender.sendEvent(PAUSE_TYPE, videoId, extra)
    }

    /**
     * 恢复视频事件
     */
    fun resumeVideo(videoId: String, extra: String = "") {
        EventSender.sendEvent(RESUME_TYPE, videoId, extra)
    }
}
