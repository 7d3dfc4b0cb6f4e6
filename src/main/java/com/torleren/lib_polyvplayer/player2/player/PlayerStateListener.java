package com.torleren.lib_polyvplayer.player2.player;

/**
 * onStateChanged receives one of these constants; STATE_ERROR is the only negative value.
 */
public interface PlayerStateListener {
    // 常量状态
    int STATE_ERROR = -1;      // 错误
    int STATE_IDLE = 0;        // 空闲
    int STATE_PREPARING = 1;   // 准备中
    int STATE_PREPARED = 2;    // 准备完成
    int STATE_PLAYING = 3;     // 播放中
    int STATE_PAUSED = 4;      // 暂停
    int STATE_COMPLETED = 5;   // 播放完成
    int STATE_RELEASED = 6;    // 已释放
    int STATE_STOPPED = 7;     // 已停止

    /**
     * 播放器状态变化
     */
    void onStateChanged(int state);
}
