package com.torleren.lib_ijkhelper.widget;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torleren.lib_ijkhelper.util.PlayerSettings;
import com.torleren.util.LogDispatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * A video view over an ijkplayer {@link IMediaPlayer} (the player that {@link PlayerSettings} and
 * {@link IjkMediaPlayerFactory} choose). Requests made before the player is prepared (start, seek)
 * are kept and applied once it is. States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing,
 * 4 paused, 5 completed; each change goes to the {@link VideoStateListener}s. The picture is not
 * drawn: the players here decode nothing.
 */
public class IjkVideoView extends FrameLayout implements MediaController.MediaPlayerControl {
    private static final String TAG = "KW_IjkVideoView";

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * 播放状态变化
     */
    public interface VideoStateListener {
        void onStateChanged(int stateFrom, int stateTo);
    }

    @Nullable
    public IMediaPlayer mediaPlayer;
    private Uri uri;
    private int currentState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private int seekWhenPrepared;
    private int bufferPercentage;
    private int aspectRatio;
    private final PlayerSettings settings;
    private final List<VideoStateListener> stateListeners = new ArrayList<>();

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private IMediaPlayer.OnErrorListener onErrorListener;
    private IMediaPlayer.OnInfoListener onInfoListener;
    private IMediaPlayer.OnSeekCompleteListener onSeekCompleteListener;

    public IjkVideoView(@NonNull Context context) {
        this(context, null);
    }

    public IjkVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        settings = new PlayerSettings(context);
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        seekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        release(false);
        try {
            mediaPlayer = IjkMediaPlayerFactory.create(getContext(), settings.getPlayerType(), PlayerSettings.detectPlayerType(uri));
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferPercentage = percent);
            mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri, null);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | IllegalArgumentException ex) {
            LogDispatcher.warn(TAG, "Unable to open content: " + uri, ex);
            targetState = STATE_ERROR;
            setState(STATE_ERROR);
            errorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    private void setState(int state) {
        int from = currentState;
        currentState = state;
        if (from != state) {
            for (VideoStateListener listener : new ArrayList<>(stateListeners)) {
                listener.onStateChanged(from, state);
            }
        }
    }

    private boolean isInPlaybackState() {
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    private final IMediaPlayer.OnPreparedListener preparedListener = mp -> {
        setState(STATE_PREPARED);
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(mp);
        }
        if (seekWhenPrepared != 0) {
            seekTo(seekWhenPrepared);
        }
        if (targetState == STATE_PLAYING) {
            start();
        }
    };

    private final IMediaPlayer.OnCompletionListener completionListener = mp -> {
        targetState = STATE_PLAYBACK_COMPLETED;
        setState(STATE_PLAYBACK_COMPLETED);
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(mp);
        }
    };

    private final IMediaPlayer.OnErrorListener errorListener = (mp, what, extra) -> {
        LogDispatcher.debug(TAG, "Error: " + what + "," + extra);
        targetState = STATE_ERROR;
        setState(STATE_ERROR);
        if (onErrorListener != null) {
            onErrorListener.onError(mp, what, extra);
        }
        return true;
    };

    private final IMediaPlayer.OnInfoListener infoListener = (mp, what, extra) -> {
        onVideoInfo(what, extra);
        if (onInfoListener != null) {
            onInfoListener.onInfo(mp, what, extra);
        }
        return true;
    };

    private final IMediaPlayer.OnSeekCompleteListener seekCompleteListener = mp -> {
        if (onSeekCompleteListener != null) {
            onSeekCompleteListener.onSeekComplete(mp);
        }
    };

    /**
     * An info event of the player, before the info listener gets it.
     */
    protected void onVideoInfo(int what, int extra) {
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    public void addOnStateChangedListener(VideoStateListener listener) {
        stateListeners.add(listener);
    }

    public void clearOnStateChangedListeners() {
        stateListeners.clear();
    }

    /**
     * @param aspectRatio 0 fit parent, 1 fill parent, 2 wrap content, 3 match parent ...
     */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public int getAspectRatio() {
        return aspectRatio;
    }

    public int getCurrentState() {
        return currentState;
    }

    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
        targetState = STATE_PAUSED;
    }

    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            targetState = STATE_IDLE;
            setState(STATE_IDLE);
        }
    }

    /**
     * @param clearTargetState also forget a start or pause asked for
     */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            setState(STATE_IDLE);
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
    }

    @Override
    public int getDuration() {
        return isInPlaybackState() ? (int) mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? (int) mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
}
