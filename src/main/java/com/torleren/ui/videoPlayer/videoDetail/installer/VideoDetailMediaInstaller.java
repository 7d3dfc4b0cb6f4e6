/*
 * Supplies media handling for the detail screen: it never shows an ad, allows the floating window
 * only when the video allows play, and provides the primary and regular media view fragments.
 * startPlayback switches to a floating-window play model and arms a one-shot flag that makes the
 * next hasValidUrl check return false.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer;

import androidx.annotation.NonNull;

import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.ui.videoPlayer.installer.AdGatedInstaller;
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider;
import com.torleren.ui.videoPlayer.videoDetail.videoView.LimitVideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoDetail.videoView.VideoAccessoryMediaViewFragment;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

/**
 * 视频详情界面的媒体托管
 */
public class VideoDetailMediaInstaller extends AdGatedInstaller<VideoDetailInfo> {

    /**
     * One-shot flag, set by startPlayback and cleared by the next hasValidUrl call.
     */
    private boolean floatRequested = false;

    public VideoDetailMediaInstaller(@NonNull VideoDetailViewModelProvider<VideoDetailInfo> activity) {
        super(activity);
    }

    @Override
    public boolean shouldShowAd(VideoDetailInfo data) {
        return false;
    }

    @Override
    public boolean isFloatAllowed() {
        return getVideoInfo().isAllowPlay();
    }

    @Override
    public boolean hasValidUrl(@NonNull VideoDetailInfo videoDetailInfo) {
        //主动开启悬浮窗后的第一次判断不播放
        if (floatRequested) {
            // Example: startPlayback sets the flag, the next check returns false and clears it,
            // and the check after that returns true if the URL is non-null.
            floatRequested = false;
            return false;
        }
        return videoDetailInfo.getVideo_url() != null;
    }

    @Override
    public void startPlayback() {
        floatRequested = true;
        //使用悬浮窗播放
        setModel(new VideoFloatVideoServicePlayModel());
        super.startPlayback();
    }


    @NonNull
    @Override
    public AbsMediaViewFragment<VideoDetailInfo> createPrimaryFragment() {
        return new LimitVideoAccessoryMediaViewFragment();
    }

    @NonNull
    @Override
    public AbsMediaViewFragment<VideoDetailInfo> createFragment() {
        return new VideoAccessoryMediaViewFragment();
    }

}
