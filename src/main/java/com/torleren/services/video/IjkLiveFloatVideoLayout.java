package com.torleren.services.video;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.torleren.bean.event.VideoPlayUrlInfoRefreshEvent;
import com.torleren.bean.result.VideoPlayInfoResult;
import com.torleren.bean.video.LiveDetailInfo;
import com.torleren.util.LogDispatcher;

import app.video.ResolutionPicker;
import app.video.VideoSourceUtils;

/**
 * The floating window of a live room played by the Ijk player: the live's stream at the
 * preferred resolution, from the live's start.
 */
public class IjkLiveFloatVideoLayout extends IjkFloatVideoLayout<LiveDetailInfo, VideoPlayInfoResult> {
    private static final String logTag = "KW_IjkLiveFloatVideoL";

    public IjkLiveFloatVideoLayout(@NonNull Context context) {
        super(context);
    }

    @Override
    public void loadAndPlay() {
        String videoPath = ResolutionPicker.getUrlForPreferredLevel(this.getContext(), playInfo);
        LogDispatcher.debug(logTag, "开始播放：" + videoPath);
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    @Keep
    public static final class LiveModel extends FloatVideoWindowService.AbstractFloatVideoModel<LiveDetailInfo, VideoPlayInfoResult> {
        @Override
        public int getWidthPercent() {
            return 4;
        }

        @Override
        public float getVideoRatio(@NonNull LiveDetailInfo videoDetail) {
            return 16f / 9f;
        }

        @NonNull
        @Override
        public VideoPlayInfoResult covertToPlayInfo(Context context, @NonNull LiveDetailInfo videoDetail) {
            return new VideoPlayUrlInfoRefreshEvent(true, VideoSourceUtils.getPlayUrl(videoDetail), 0L).playInfoResult;
        }
    }
}
