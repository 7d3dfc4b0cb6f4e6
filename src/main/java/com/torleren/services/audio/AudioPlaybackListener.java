package com.torleren.services.audio;

import com.torleren.services.PlaybackCallback;

/**
 * 播放状态回调
 */
interface AudioPlaybackListener extends PlaybackCallback {

    /**
     * 已经暂停
     */
    void onPause();

    /**
     * 进度条已经定位完成
     */
    void onSeekComplete();
}
