/*
 * Subclasses supply the playing state and a float progress; listeners is a mutable list of
 * progress callbacks.
 */
package com.torleren.ui.videoPlayer.videoView.render

import java.util.LinkedList

/** 进度控制器 */
abstract class ProgressController {
    /** 是否正在播放 */
    abstract val isPlaying: Boolean
    /** 进度控制 */
    abstract var progress: Float
    val listeners: MutableList<(Float) -> Unit> = LinkedList()
}
