package com.torleren.ui.videoPlayer.liveDetail.webview

/** 播放器控制器接口。 */
interface PlayerController {
    /**
     * 设置全屏状态监听。
     */
    fun setOnFullscreenListener(onFullscreen: (Boolean) -> Unit)

    /**
     * 设置音量。
     */
    fun setVolume(volume: Int)
}
