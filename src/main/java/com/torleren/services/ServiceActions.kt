package com.torleren.services

/**
 * Broadcast actions of the media player services (notification buttons, float windows, DLNA cast
 * state). Each is sent with the app's package set, so it stays inside the app.
 */
object ServiceActions {
    private const val PREFIX = "com.torleren.mediaPlayerService."

    /** 关闭（退出）服务 */
    const val ACTION_EXIT = PREFIX + "EXIT"
    /** 关闭通知栏 */
    const val ACTION_DISMISS = PREFIX + "DISMISS"
    /** 返回页面 */
    const val ACTION_RETURN = PREFIX + "RETURN"
    /** 重新播放 */
    const val ACTION_RETRY = PREFIX + "RETRY"
    /** 关闭播放服务与浮窗 */
    const val ACTION_CLOSE = PREFIX + "CLOSE"
    /** 视频浮窗通知栏的关闭按钮 */
    const val CLOSE_FLOAT_WINDOW = ACTION_CLOSE
    /** 开始投屏等场合，停止浮窗播放 */
    const val ACTION_STOP_FLOAT_WINDOW = PREFIX + "STOP_FLOAT_WINDOW"
    /** 开始DLNA投屏，停止浮窗播放 */
    const val ACTION_DLNA = PREFIX + "DLNA"
    /** 点击通知栏内容，返回页面 */
    const val ACTION_CONTENT = PREFIX + "CONTENT"
    /** 双击浮窗，返回页面 */
    const val ACTION_RESTORE = PREFIX + "RESTORE"
    /** 点击音频悬浮窗，返回页面 */
    const val ACTION_FLOAT_WINDOW_CLICK = PREFIX + "FLOAT_WINDOW_CLICK"
    /** 音频播放器页面已打开 */
    const val ACTION_AUDIO_PLAYER_STARTING = PREFIX + "AUDIO_PLAYER_STARTING"
    /** 定位完成 */
    const val ACTION_SEEK_COMPLETE = PREFIX + "SEEK_COMPLETE"
    /** 投屏播放状态变化，附带 "playState" */
    const val PLAY_STATE_ACTION = PREFIX + "PLAY_STATE"
    /** 投屏播放状态变化（接收方的名字） */
    const val ACTION_PLAY_STATE_UPDATE = PLAY_STATE_ACTION
    /** 停止投屏 */
    const val DLNA_CANCEL_ACTION = PREFIX + "DLNA_CANCEL"
    /** 询问投屏服务当前连接的设备 */
    const val DLNA_QUERY_ACTION = PREFIX + "DLNA_QUERY"
    /** 投屏服务回答当前连接的设备 */
    const val DLNA_REMOTE_DEVICE_ACTION = PREFIX + "DLNA_REMOTE_DEVICE"
}
