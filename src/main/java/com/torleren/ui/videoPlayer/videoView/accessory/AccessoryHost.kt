/*
 * Gives an accessory its hosting media fragment, from which it derives the renderer and looks up
 * sibling accessories by class.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.RenderHost
import com.torleren.util.kotlin.findFragmentByClass

/**
 * mediaFragment must be assigned before renderer or findAccessory is used, since both read it.
 */
interface AccessoryHost {
    /**
     * 配件宿主
     */
     var mediaFragment: BaseAccessoryMediaViewFragment<*, *>

    /**
     * 获取视屏渲染器
     */
    val renderer: RenderHost<*>
        get() = mediaFragment.renderFragment

    /**
     * 查找配件
     * @param type Class<T>
     * @return T?
     */
    fun <T> findAccessory(type: Class<T>): T? =
        mediaFragment.findFragmentByClass(type)
}
