package com.torleren.ui.videoPlayer.installer

import android.view.KeyEvent

/**
 * Android手机上各种设备物理按键(按下事件)监听。
 */
interface KeyDownListener {

    /**
     * 响应设备物理按键(按下事件)的处理。
     * @param keyCode 物理按键码
     * @param event 物理按键事件
     * @return True不继续传递事件（已处理），false 继续传递事件（不作为播放控制响应）。
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean
}
