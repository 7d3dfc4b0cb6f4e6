package com.torleren.ui.videoPlayer.videoView;

import androidx.annotation.NonNull;

import com.torleren.bean.video.DanmakuInfo;

/**
 * 弹幕监听接口
 */
public interface DanmakuListener {
    /**
     * @param danmakuInfo 弹幕信息
     */
    void onDanmaku(@NonNull DanmakuInfo danmakuInfo);
}
