/*
 * A new intent removes the current media fragment and restarts playback. Recreation only removes
 * the fragment, and because onRecreate is final, subclasses cannot change that.
 */
package com.torleren.ui.videoPlayer.installer;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.ui.videoPlayer.VideoDetailDelegate;

public abstract class VideoInstallerBase<VideoInfo extends BaseVideoDetailInfo & Parcelable> extends VideoDetailDelegate<VideoInfo> {
    public VideoInstallerBase(@NonNull VideoInstallerHostInterface<VideoInfo> provider) {
        super(provider);
    }

    public abstract void startPlayback();

    public abstract void removeFragment();

    @Override
    public void onNewIntent() {
        removeFragment();
        startPlayback();
    }

    @Override
    public final void onRecreate() {
        removeFragment();
    }
}
