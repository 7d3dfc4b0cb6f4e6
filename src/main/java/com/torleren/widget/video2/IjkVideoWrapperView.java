/*
 * Wraps a WrappedIjkVideoView that is discarded and rebuilt each time setVideoPath receives a
 * different non-null path, while listeners set on the wrapper are stored and attached to each new
 * player. It exposes the MediaController.MediaPlayerControl calls, returning zero or false when no
 * player exists. A start request sets startPending and polls with a posted Runnable until the
 * player reports playing, then sends a rendering-start info event to the wrapper's info listener.
 * Completion, error and a state change from -1 clear both the stored path and the pending flag, so
 * the same path can be loaded again.
 */
package com.torleren.widget.video2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.torleren.lib_ijkhelper.widget.IjkVideoView;
import com.torleren.lib_ijkhelper.widget.WrappedIjkVideoView;

import java.util.Set;

import kotlin.Unit;


import app.video.PlaySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

import kotlin.jvm.functions.Function0;

/**
 * 包装WrappedIjkVideoView, 每次切换播放地址时重建内部的播放View.
 */
public class IjkVideoWrapperView extends FrameLayout implements MediaController.MediaPlayerControl, Resettable {
    private static final String TAG = "KW_IjkVideoWrapperView";

    @Nullable
    private WrappedIjkVideoView videoView;

    /**
     * Kept in a field so removeCallbacks can cancel the exact Runnable that was posted.
     */
    private final Runnable progressChecker = this::checkPlaying;

    /**
     * Sticky state listeners, added to every new player in setupVideoView; being a set, adding an
     * equal listener again has no effect.
     */
    private final Set<IjkVideoView.VideoStateListener> infoListeners = new ArraySet<>();

    /**
     * Read once from PlaySettings in the constructor, so a later settings change applies only to a
     * new view.
     */
    private final boolean fixedAspect;
    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;
    /**
     * Invoked at the end of each rebuild, after the new player and its listeners are in place.
     */
    private Function0<Unit> onPlayerViewReset;

    private String videoPath;

    /**
     * True from a start request until pause, stop, completion, error or a state change from -1; it
     * makes isPlaying report true while the player is still getting ready.
     */
    private boolean startPending = false;

    public IjkVideoWrapperView(@NonNull Context context) {
        this(context, null);
    }

    private static boolean ignoreInfo(IMediaPlayer player, int w, int h) {
        return true;
    }

    private void onVideoStateChanged(int stateFrom, int stateTo) {
        // A change starting from -1 forgets the path and pending start, so setVideoPath with the
        // same path rebuilds the player.
        if (stateFrom == -1) {
            this.videoPath = null;
            this.startPending = false;
        }
    }

    private static void onPrepared(IMediaPlayer player) {
        // Calls start again on a player already playing; otherwise installs ignoreInfo so its info
        // events are consumed.
        if (player.isPlaying()) {
            player.start();
        } else {
            //尚未开始播放时忽略信息回调.
            player.setOnInfoListener(IjkVideoWrapperView::ignoreInfo);
        }
    }

    /**
     * 释放并重新构造VideoView.
     */
    private void setupVideoView() {
        //先处理掉之前的变量(回调除外).
        release(true);
        // release(true) above has already stopped and removed the previous player from this view.
        videoView = new WrappedIjkVideoView(getContext());
        //不要获取焦点.
        videoView.setFocusable(false);
        videoView.clearFocus();
        //按播放设置选择画面比例.
        videoView.setAspectRatio(fixedAspect ? 3 : 0);
        addView(videoView);

        //内部监听
        videoView.setOnPreparedListener(IjkVideoWrapperView::onPrepared);

        //转发外部监听.
        videoView.setOnPreparedListener(onPreparedListener);
        // Error and completion go through the internal listeners, which clear state before
        // forwarding; prepared and seek-complete listeners are passed straight to the player.
        videoView.setOnErrorListener(errorListener);
        videoView.setOnSeekCompleteListener(onSeekCompleteListener);
        videoView.setOnCompletionListener(completionListener);

        //附加粘性监听
        for (IjkVideoView.VideoStateListener infoListener : infoListeners) {
            videoView.addOnStateChangedListener(infoListener);
        }

        if (onPlayerViewReset != null) {
            onPlayerViewReset.invoke();
        }
    }

    @Override
    public void reset() {
        // Only forgets the path, so the next setVideoPath rebuilds the player even for the same
        // path; the current player is left as it is.
        this.videoPath = null;
    }

    @Override
    public boolean canPause() {
        return videoView != null && videoView.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return videoView != null && videoView.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return videoView != null && videoView.canSeekForward();
    }

    @Override
    public int getAudioSessionId() {
        return videoView == null ? 0 : videoView.getAudioSessionId();
    }

    @Override
    public int getBufferPercentage() {
        return videoView == null ? 0 : videoView.getBufferPercentage();
    }

    @Override
    public int getCurrentPosition() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return videoView == null ? 0 : videoView.getDuration();
    }

    @Nullable
    public WrappedIjkVideoView getVideoView() {
        return videoView;
    }

    public void addVideoListener(IjkVideoView.VideoStateListener listener) {
        infoListeners.add(listener);
    }

    @Override
    public boolean isPlaying() {
        // Counts a pending start as playing, so callers see true right after start() even before
        // the player plays.
        return videoView != null && (videoView.isPlaying() || startPending);
    }

    public boolean isPreparing() {
        // Also true when no player exists.
        return videoView == null ||
                videoView.getCurrentState() == 1 ||
                videoView.getCurrentState() == 2 ||
                videoView.getCurrentState() == 6;
    }

    public boolean isPlayingState() {
        return videoView != null && videoView.getCurrentState() == 4;
    }

    public void startPlayback(boolean showLoading) {
        if (videoView != null) {
            videoView.start(showLoading);
            //标记为需要开始.
            startPending = true;

            //200ms后检查是否已开始播放.
            removeCallbacks(progressChecker);
            postDelayed(progressChecker, 200);
        }
    }

    /**
     * Once playing, reports rendering start to onInfoListener with a null player and stops
     * polling; otherwise, while the start is still pending, it checks again after 500 ms.
     * onInfoListener is never attached to the player itself.
     */
    public void checkPlaying() {
        if (videoView != null && videoView.isPlaying()) {
            if (onInfoListener != null) {
                onInfoListener.onInfo(null, IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        } else if (startPending) {
            // Example: start at 0 ms, the first check at 200 ms finds nothing playing, so checks
            // follow at 700, 1200 ms and on until playing or until startPending is cleared.
            postDelayed(progressChecker, 500);
        }
    }

    @Override
    public void pause() {
        if (videoView != null) {
            videoView.pause();
            // Clearing the flag ends the polling in checkPlaying after its next run.
            startPending = false;
        }
    }

    public void stop() {
        if (videoView != null) {
            videoView.stopPlayback();
            startPending = false;
        }
    }

    public void release(boolean clearTextures) {
        // Polling is cancelled and every forwarded listener, state listeners included, is detached
        // before pausing; with clearTextures the player is also stopped, released and removed from
        // this view.
        removeCallbacks(progressChecker);
        if (videoView != null) {
            //决定先设置null.
            //NOTE:不重置videoPath
            videoView.setOnPreparedListener(null);
            videoView.setOnErrorListener(null);
            videoView.setOnCompletionListener(null);
            videoView.setOnSeekCompleteListener(null);
            videoView.clearOnStateChangedListeners();
            videoView.pause();
            if (clearTextures) {
                videoView.stopPlayback();
                videoView.release(true);
                removeView(videoView);
            }
        }
    }

    @Override
    public void seekTo(int msec) {
        if (videoView != null) {
            videoView.seekTo(msec);
        }
    }

    private final IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            //移除播放路径
            videoPath = null;

            //移除开播标志.
            startPending = false;

            if (onErrorListener != null) {
                onErrorListener.onError(mp, framework_err, impl_err);
            }
            // Returns true so the error counts as handled whether or not an outer listener is set.
            return true;
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            //移除播放路径.
            videoPath = null;

            //移除开播标志.
            startPending = false;

            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        }
    };

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener onCompletionListener) {
        // Takes effect at once, since completionListener reads this field each time it fires.
        this.onCompletionListener = onCompletionListener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        // Receives only the rendering-start event sent by checkPlaying.
        this.onInfoListener = listener;
    }

    public void setOnPlayerViewReset(Function0<Unit> onPlayerViewReset) {
        this.onPlayerViewReset = onPlayerViewReset;
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener onPreparedListener) {
        // Handed to the player only in setupVideoView, so it applies from the next rebuild.
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        // Like the prepared listener, applies only from the next rebuild.
        this.onSeekCompleteListener = listener;
    }

    public void setVideoPath(String videoPath) {
        // Null or a path equal to the stored one is ignored; e.g. calling twice with
        // "/sdcard/v.mp4" builds one player.
        if (videoPath != null && !videoPath.equals(this.videoPath)) {
            this.videoPath = videoPath;
            if (videoPath.startsWith("/")) {
                videoPath = "file://" + videoPath;
            }
            setupVideoView();
            videoView.setVideoPath(videoPath);
        }
    }

    @Override
    public void start() {
        // Start through MediaPlayerControl never shows the loading indicator.
        startPlayback(false);
    }

    public IjkVideoWrapperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoWrapperView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Registered before any player exists so every player built later carries it.
        infoListeners.add(this::onVideoStateChanged);

        PlaySettings settings = new PlaySettings(getContext());

        this.fixedAspect = settings.isVideoAspectRatioMatch();
    }
}
