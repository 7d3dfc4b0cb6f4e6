/*
 * Contract for a view that can be shown, hidden and queried for visibility.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

interface VisibilityControl {

    val isVisible: Boolean

    /**
     * 显示view
     */
    fun show()

    /**
     * 隐藏view
     */
    fun hide()
}
