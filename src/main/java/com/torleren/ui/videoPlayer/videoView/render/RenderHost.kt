package com.torleren.ui.videoPlayer.videoView.render

import android.widget.MediaController
import androidx.lifecycle.LiveData

/**
 * 渲染宿主接口，提供状态同步(LiveData)和播放媒体控制(MediaController)、播放配置(PlayConfig)。
 * */
interface RenderHost<PlayConfig> {

    /** 获取播放进度 */
    val progressController: ProgressController

    /**
     * 播放器控制
     * */
    val mediaController: MediaController.MediaPlayerControl

    /**
     * 播放器播放状态
     * */
    val playState: LiveData<Int>

    /**
     * 播放配置
     * */
    var playConfig: PlayConfig?

}
