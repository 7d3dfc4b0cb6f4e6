/*
 * Carries out the floating player's operations on an IjkVideoWrapperView. Each time the view
 * attaches to a window it installs three listeners. The info listener manages the loading label
 * and, when rendering starts, reveals the video and calls notifyStateChanged. Completion calls
 * notifyStateSaved, and errors call notifyError with a "code: what_extra" message. Speed is
 * tracked locally and changes only when the player accepts it. Detaching stops and releases the
 * player before the superclass disposes the play-info subscription.
 */
package com.torleren.services.video;

import android.content.Context;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.video.BaseVideoDetailInfo;
import com.torleren.component_media.R;
import com.torleren.lib_ijkhelper.util.IjkPlayExtra;
import com.torleren.util.LogDispatcher;
import com.torleren.widget.video2.IjkVideoWrapperView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public abstract class IjkFloatVideoLayout<VideoDetail extends BaseVideoDetailInfo, PlayInfo>
        extends BaseFloatVideoContentLayout<VideoDetail, PlayInfo, IjkVideoWrapperView> {
    private static final String logTag = "KW_IjkFloatVideoLayout";
    /**
     * Value returned by getSpeed; it changes only when setPlaybackSpeed succeeds.
     */
    private float playSpeed = 1.0f;

    public IjkFloatVideoLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * 视频信息监听以更新加载状态信息
     */
    private final IMediaPlayer.OnInfoListener infoListener = (iMediaPlayer, what, extra) -> {
        // Any info event first hides the label. Buffering start then shows the loading-video state
        // again, and rendering start also removes the black cover.
        LogDispatcher.info(logTag, "onInfo: " + what + " " + extra);
        stateText.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(stateText, GONE);
        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingVideo);
        }
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            stateText.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(stateText, GONE);
            blackView.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(blackView, GONE);
            // Leads to the service's onStart, which reapplies the stored speed.
            notifyStateChanged();
        }
        return true;
    };

    @Override
    public boolean isPrepared() {
        return videoView == null || videoView.isPreparing();
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 when the duration is 0 or negative, or when the position equals the duration;
        // for example, 120000 of 120000 ms gives 0.
        int duration = videoView.getDuration();
        int currentPosition = videoView.getCurrentPosition();
        //过滤未获取数据或获取数据异常的情况
        if (currentPosition == duration || duration <= 0) {
            return 0;
        }
        return currentPosition;
    }

    @Override
    public int getDuration() {
        return videoView.getDuration();
    }

    @Override
    public int getLayoutId() {
        return R.layout.float_player_ijk;
    }

    @Override
    public float getSpeed() {
        return playSpeed;
    }

    @Override
    public void pausePlayback() {
        videoView.pause();
    }

    @Override
    public void releasePlayer() {
        videoView.release(true);
    }

    @Override
    public void onAttachedToWindow() {
        // Set on every attach, so a re-attached view gets its listeners back.
        super.onAttachedToWindow();
        //视频播放完成
        videoView.setOnCompletionListener(iMediaPlayer -> onCompletion());
        //视频信息监听
        videoView.setOnInfoListener(infoListener);
        //视频播放错误
        videoView.setOnErrorListener((iMediaPlayer, what, extra) -> onError(what, extra));
    }

    private void onCompletion() {
        notifyStateSaved();
    }

    private boolean onError(int what, int extra) {
        //直接消息出错消息 交给父类处理
        notifyError("code: " + what + "_" + extra);
        return true;
    }

    @Override
    public void onDetachedFromWindow() {
        // The player is stopped and released before super disposes the play-info subscription.
        videoView.pause();
        videoView.stop();
        videoView.release(true);
        super.onDetachedFromWindow();
    }

    @Override
    public void seekTo(int msec) {
        videoView.seekTo(msec);
    }

    @Override
    public boolean setPlaybackSpeed(float speed) {
        // The result comes from IjkPlayExtra, and playSpeed is kept only on success, so getSpeed
        // reports the last speed the player accepted.
        boolean accepted = IjkPlayExtra.setSpeed(videoView.getVideoView(), speed);
        if (accepted) {
            playSpeed = speed;
        }
        return accepted;
    }

    @Override
    public void play() {
        videoView.start();
    }
}
