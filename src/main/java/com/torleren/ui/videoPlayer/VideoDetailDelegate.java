/*
 * Base for a video detail page's logic, driven by the host activity's lifecycle. The host supplies
 * the video info and takes media fragments. Subclasses must implement initialize, onNewIntent and
 * onRecreate, while release is an optional hook that defaults to nothing.
 */
package com.torleren.ui.videoPlayer;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.ui.videoPlayer.installer.VideoInstallerHostInterface;
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment;

/**
 * BaseVideoDetailActivity的委托对象
 */
public abstract class VideoDetailDelegate<VideoInfo extends BaseVideoDetailInfo & Parcelable> {

    /**
     * Id of the master video view in the detail layout.
     */
    public static final int VIDEO_VIEW_ID = R.id.videoDetail_qCloudVideoView_master;

    @NonNull
    public final VideoInstallerHostInterface<VideoInfo> host;
    /**
     * Null until a subclass assigns it; attachFragment passes fragments to the host and does not
     * store them here.
     */
    @Nullable
    public AbsMediaViewFragment<VideoInfo> fragment;

    public VideoDetailDelegate(@NonNull VideoInstallerHostInterface<VideoInfo> host) {
        this.host = host;
    }

    @Nullable
    public AbsMediaViewFragment<VideoInfo> getFragment() {
        return fragment;
    }

    @NonNull
    public VideoInfo getVideoInfo() {
        // Reads through to the host on each call rather than keeping a copy.
        return host.getVideoInfo();
    }

    public void attachFragment(@NonNull AbsMediaViewFragment<VideoInfo> fragment) {
        host.attachMediaView(fragment);
    }

    /**
     * 初始化，在Activity的onCreate中调用
     *
     * @param savedInstanceState 来自Activity的onCreate
     */
    public abstract void initialize(@Nullable Bundle savedInstanceState);

    /**
     * 在Activity的onDestroy中调用
     */
    public void release() {

    }

    /**
     * 在Activity的onNewIntent中被调用
     */
    public abstract void onNewIntent();

    /**
     * Activity的recreate方法被调用
     */
    public abstract void onRecreate();

}
