package com.torleren.ui.videoPlayer.videoDetail.videoView

/**
 * 提示信息控件动作监听
 */
interface HintActionListener {
    /**
     * 提示信息主要点击动作
     */
    fun onHintAction()
}
