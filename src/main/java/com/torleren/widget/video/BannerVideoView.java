/*
 * Plays one banner video at a time inside a FrameLayout that also holds a centered loading
 * spinner. playWithNetworkCheck either resumes the existing player when the same path is requested
 * again, or builds a fresh IjkBannerVideoView and may first ask the user before playing over
 * mobile data. The player's info, completion and error events are turned into the caller's
 * onStart, onEnd and onVideoInfo callbacks and into spinner visibility changes. One pending
 * callback is kept between calls and runs once, when the player is released or when
 * runPendingCallback is called.
 */
package com.torleren.widget.video;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_base.R;
import com.torleren.lib_ijkhelper.widget.IjkBannerVideoView;
import com.torleren.util.DimenUtil;
import com.torleren.util.lambdaFunction.Action0;
import com.torleren.util.lambdaFunction.Action1;
import com.torleren.util.lambdaFunction.EmptyActions;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import com.torleren.util.ConnectivityUtil;
import app.video.PlaySettings;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 视频推荐滚动播放view
 */
public class BannerVideoView extends FrameLayout {
    private static final String TAG = "KW_BannerVideoView";

    /**
     * Null before the first play of a new path and after releaseVideoView(true);
     * getCurrentPosition, startVideo, pauseVideo and setEnableAudio check for null before using
     * it.
     */
    @Nullable
    private IjkBannerVideoView videoView;
    /**
     * Path of the current player; a repeat request for the same path reuses the player instead of
     * rebuilding it. Set to null when the mobile-data dialog is declined or cancelled.
     */
    private String videoPath;
    private final MaterialProgressBar loadingBar;
    /**
     * Set once the user accepts the mobile-data dialog; after that the dialog is not shown again
     * by this view.
     */
    private boolean mobileDataConfirmed = false;
    /**
     * Kept so that each newly built player gets the last value passed to setEnableAudio.
     */
    private boolean audioEnabled = false;
    /**
     * The pendingEnd from the latest play request; runs at most once and is then cleared.
     */
    private Action0 pendingCallback;

    public BannerVideoView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Calls onStart only for the first-rendered-frame code; returning true marks every info event
     * as handled.
     */
    private static boolean handleInfoStart(Action0 onStart, IMediaPlayer mp, int what, int extra) {
        if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            onStart.call();
        }
        return true;
    }

    private static void handleCompletion(Action0 onEnd, IMediaPlayer mp) {
        onEnd.call();
    }

    /**
     * An error ends playback the same way as completion, so the caller's onEnd runs in both cases.
     */
    private static boolean handleError(Action0 onEnd, IMediaPlayer mp, int w, int h) {
        onEnd.call();
        return true;
    }

    /**
     * Runs when the user accepts the mobile-data dialog: loads the stored path, shows the spinner
     * and starts playback, then suppresses later prompts.
     */
    private void onMobileNetworkConfirmed(Action0 onStart, Action0 onEnd, DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        videoView.setVideoPath(videoPath);
        loadingBar.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(loadingBar, VISIBLE);
        startPlayback(onStart, onEnd);
        mobileDataConfirmed = true;
    }

    /**
     * State-change handler installed by prepareVideoView: on the rendering-start code it hides the
     * spinner and reports false, the value for a freshly built player, while the reuse branch of
     * playWithNetworkCheck reports true.
     */
    private void onVideoInfo(Action1<Boolean> onResult, int w, int h) {
        if (w == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            loadingBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(loadingBar, GONE);
            onResult.accept(false);
        }
    }

    /**
     * Default info listener: shows the spinner when buffering starts and hides it for any other
     * info code, buffering end included.
     */
    private boolean onBufferingInfo(IMediaPlayer player, int w, int h) {
        if (w == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
            loadingBar.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(loadingBar, VISIBLE);
        } else {
            loadingBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(loadingBar, GONE);
        }
        return true;
    }

    /**
     * Starts the player before attaching listeners; onEnd is wired to both completion and error.
     */
    private void startPlayback(@Nullable Action0 onStart, @NonNull Action0 onEnd) {
        videoView.start();

        // The reuse branch passes null here because it has already called onStart itself.
        if (onStart != null) {
            videoView.setOnInfoListener((player, w, h) -> handleInfoStart(onStart, player, w, h));
        }

        videoView.setOnCompletionListener(player -> handleCompletion(onEnd, player));

        videoView.setOnErrorListener((player, w, h) -> handleError(onEnd, player, w, h));
    }

    private void prepareVideoView(@NonNull Action1<Boolean> onResult) {
        // Releasing first also runs any pending callback left by the previous play request.
        releaseVideoView(true);
        videoView = new IjkBannerVideoView(getContext());
        videoView.setAudioEnable(audioEnabled);
        videoView.setAspectRatio(1);
        // Inserted at index 0 so the spinner added in the constructor stays drawn above the video.
        addView(videoView, 0);
        videoView.setOnStateChangedListener((w, h) -> onVideoInfo(onResult, w, h));
        videoView.setOnInfoListener(this::onBufferingInfo);
    }

    public int getCurrentPosition() {
        return videoView != null
                ? videoView.getCurrentPosition()
                : 0;
    }

    public IjkBannerVideoView getVideoView() {
        return videoView;
    }

    public void runPendingCallback() {
        if (pendingCallback != null) {
            // Cleared after the call so each pendingEnd runs once even if release is called
            // repeatedly.
            pendingCallback.call();
            pendingCallback = null;
        }
    }

    public void releaseVideoView(boolean release) {
        runPendingCallback();

        if (videoView != null) {
            // Completion and error listeners are detached before pausing so onEnd is no longer
            // routed from this player.
            videoView.setOnCompletionListener(null);
            videoView.setOnErrorListener(null);
            videoView.pause();

            // With false the player is only paused and kept for reuse; with true it is stopped,
            // released, removed and set to null so the next play builds a new one.
            if (release) {
                videoView.stopPlayback();
                videoView.release(true);
                removeView(videoView);
                videoView = null;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (videoView != null) {
            // Only pauses; the player stays in this view and can be resumed with startVideo.
            videoView.pause();
        }
    }

    public void play(@NonNull String videoPath, @NonNull Action0 onStart, @NonNull Action0 onEnd) {
        // Plays with no mobile-data prompt and with no-op info and pending callbacks.
        playWithNetworkCheck(videoPath, false, EmptyActions.getInstance(), onStart, onEnd, EmptyActions.getInstance());
    }

    /**
     * 播放
     *
     * @param path         视频地址
     * @param cache        为true时, 移动网络下播放前先询问.
     * @param onVideoInfo  视频开始播放回调, 复用当前播放器时传true.
     * @param onStart      视频播放开始回调.
     * @param onEnd        视频播放收尾回调.
     * @param pendingEnd   主动停止播放时,最后会执行.
     */
    public void playWithNetworkCheck(@NonNull String path,
                                     boolean cache,
                                     @NonNull Action1<Boolean> onVideoInfo,
                                     @NonNull Action0 onStart,
                                     @NonNull Action0 onEnd,
                                     @NonNull Action0 pendingEnd) {
        // Same path with a live player: report true, fire onStart at once and resume without
        // reloading; e.g. play("a") followed by play("a") resumes the first player.
        if (path.equals(videoPath) && videoView != null) {
            onVideoInfo.accept(true);
            onStart.call();
            loadingBar.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(loadingBar, GONE);
            startPlayback(null, onEnd);
            pendingCallback = pendingEnd;
        } else {
            // Stored before the dialog so the positive button loads this path; declining resets it
            // to null, so a retry of the same path builds a new player.
            videoPath = path;
            prepareVideoView(onVideoInfo);
            pendingCallback = pendingEnd;
            // Prompts only when cache is true, the user has not confirmed before, the settings
            // forbid mobile playback and the device is not on Wi-Fi; with cache false playback
            // always starts directly.
            if (!mobileDataConfirmed && cache && !new PlaySettings(getContext()).isAllowMobileNetwork() && !ConnectivityUtil.isWifi(getContext())) {
                new AlertDialog.Builder(getContext())
                        .setTitle(R.string.videoDetail_mobileNetworkDisable_title)
                        .setNegativeButton(android.R.string.cancel, (dialog, which) -> videoPath = null)
                        .setOnCancelListener(dialog -> videoPath = null)
                        .setPositiveButton(R.string.videoDetail_mobileNetworkDisable_play, (dialog, 按确定) -> onMobileNetworkConfirmed(onStart, onEnd, dialog, 按确定))
                        .show();
            } else {
                videoView.setVideoPath(videoPath);
                loadingBar.setVisibility(VISIBLE);
                VdsAgent.onSetViewVisibility(loadingBar, VISIBLE);
                startPlayback(onStart, onEnd);
            }
        }
    }

    public void startVideo() {
        if (videoView != null) {
            videoView.start();
        }
    }

    public void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    public void setEnableAudio(boolean enable) {
        audioEnabled = enable;
        if (videoView != null) {
            videoView.setAudioEnable(enable);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false means neither this view nor its children handle any touch, so the event
        // is reported to the parent as unhandled.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public BannerVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The spinner is built and added here, before any player; players are later inserted
        // beneath it.
        loadingBar = new MaterialProgressBar(context);
        loadingBar.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(loadingBar, GONE);
        loadingBar.setSupportProgressTintList(ColorStateList.valueOf(0xFFFAA623));

        // A fixed 35dp square, centered over the video.
        LayoutParams params = new LayoutParams(DimenUtil.dp2px(35.0F), DimenUtil.dp2px(35.0F));
        params.gravity = Gravity.CENTER;
        addView(loadingBar, params);
    }
}
