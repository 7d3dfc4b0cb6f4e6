package com.torleren.services.video;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.util.LogDispatcher;

/**
 * The floating window of a video's page: plays the address that {@link VideoFloatWindowModel}
 * resolved, from the position the page had reached.
 */
public class IjkVideoFloatVideoLayout extends IjkFloatVideoLayout<VideoDetailInfo, String> {
    private static final String logTag = "KW_IjkVideoFloatVideoL";

    public IjkVideoFloatVideoLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void loadAndPlay() {
        if (TextUtils.isEmpty(playInfo)) {
            notifyError("no play url");
            return;
        }
        LogDispatcher.debug(logTag, "开始播放：" + playInfo);
        videoView.setVideoPath(playInfo);
        videoView.start();
        if (playPosition > 0) {
            videoView.seekTo(playPosition);
        }
    }
}
