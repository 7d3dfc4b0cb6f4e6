package com.torleren.lib_lelink

/**
 * 乐播投屏播放回调。
 *
 * 实现类
 *
 * @see com.hpplay.sdk.source.api.ILelinkPlayerListener
 */
interface LelinkPlayListener {
    /**
     * 播放完成监听器
     *
     * @fun onCompletion
     */
    fun onCompletion() {}

    /**
     * 错误监听器
     *
     * @param what
     * @param extra
     * @fun onError
     */
    fun onError(what: Int, extra: Int) {}

    /**
     * 方法描述 ：<p>
     * 包括音视频初始化，视频解码器开启，音频解码器开启,卡顿等
     *
     * @param what
     * @param extra
     */
    fun onInfo(what: Int, extra: Int) {}

    /**
     * 信息监听器
     *
     * @param what
     * @param extra
     * @fun onInfo
     */
    fun onInfo(what: Int, extra: String?) {}

    /**
     * 方法描述 ：<p>
     * 投屏端开始缓冲状态
     */
    fun onLoading() {}

    /**
     * 方法描述 ：<p>
     * 暂停播放视频
     */
    fun onPause() {}

    /**
     * 方法描述 ：<p>
     * 播放进度
     *
     * @param duration 单位毫秒
     */
    fun onPositionUpdate(position: Long, duration: Long) {}

    /**
     * 寻址完成回调
     *
     * @fun onSeekComplete
     */
    fun onSeekComplete(position: Int) {}

    /**
     * 开始播放
     *
     * @fun onStart
     */
    fun onStart() {}

    /**
     * 方法描述 ：<p>
     * 停止播放视频
     */
    fun onStop() {}

    /**
     * 音量变化结果
     * 当设备音量发生变化时回调
     */
    fun onVolumeChanged(volume: Float) {}
}
