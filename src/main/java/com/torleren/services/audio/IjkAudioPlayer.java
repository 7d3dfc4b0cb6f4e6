/*
 * Wraps one ijk media player behind the presenter interface. It tracks the player's actual state
 * and a target state that start and stop set even before the player is ready. setDataSource turns
 * a path into a uri, stores the seek position and calls openSource. openSource releases any old
 * player, builds a new one with the internal listeners and prepares it asynchronously. The
 * prepared callback applies the pending seek and starts playback if start was requested meanwhile.
 * attach must run before setDataSource, because it creates the settings and audio focus requester
 * that openSource uses.
 */
package com.torleren.services.audio;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.torleren.bean.MediaPlayable;
import com.torleren.lib_ijkhelper.util.AudioFocusRequester;
import com.torleren.lib_ijkhelper.util.IjkPlayExtra;
import com.torleren.lib_ijkhelper.util.PlayerSettings;
import com.torleren.lib_ijkhelper.widget.FileDataSource;
import com.torleren.lib_ijkhelper.widget.IjkMediaPlayerFactory;
import com.torleren.util.LogDispatcher;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnBufferingUpdateListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnInfoListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnSeekCompleteListener;

/**
 * 基于ijk的音频播放器
 */

public abstract class IjkAudioPlayer<PlayableDetail extends MediaPlayable> extends PlaybackDelegate {

    private static final String TAG = "KW_BaseIjkAudioPlayPre";

    /**
     * Only prepared, started, paused and completed count as valid states for seeking, starting and
     * pausing (see isInValidState).
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_COMPLETED = 5;

    /**
     * playerState is what the player is in; targetState is what callers asked for, and onPrepared
     * uses it to start a player that was requested before it was ready.
     */
    private int playerState = STATE_IDLE;
    private int targetState = STATE_IDLE;
    private long prepareStartTime = 0;
    private long preparedTime = 0;
    private long seekStartTime = 0;
    private long seekCompleteTime = 0;
    private IMediaPlayer mediaPlayer;
    private Uri dataUri;
    private Map<String, String> headers;
    private int bufferPercentage;
    private PlayerSettings settings;

    /**
     * 当将要开始播放时记录的seek
     *
     * @see #seekTo(int)
     */
    private int pendingSeekPosition;

    /**
     * 当前播放速率
     *
     * @see #setSpeed(float)
     */
    private float speed = 1f;

    private OnPreparedListener preparedListener;
    private OnCompletionListener completionListener;
    private OnInfoListener infoListener;
    private OnErrorListener errorListener;
    /**
     * Created in attach; openSource requests focus and releasePlayer gives it up.
     */
    private AudioFocusRequester audioFocus;

    /**
     * 播放状态是否可用
     *
     * @return 播放状态是否可用
     */
    private boolean isInValidState() {
        // Example: while the player is still preparing this returns false, so a seek only stores
        // the position for onPrepared to apply.
        int state = playerState;
        return mediaPlayer != null
                && (state != STATE_ERROR)
                && (state != STATE_IDLE)
                && (state != STATE_PREPARING);
    }

    private void onStateChanged(int currentState, int targetState) {
        // Only the started and paused states produce notifications; idle, preparing, error and
        // completed pass silently, and the target state is not consulted.
        if (currentState == STATE_STARTED) {
            this.notifyStart();
        } else if (currentState == STATE_PAUSED) {
            this.notifyPause();
        }
    }

    /**
     * 加载播放
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void openSource() {
        // Without a uri there is nothing to open, and the current player is left as it is.
        if (dataUri == null) return;

        // we shouldn't clear the target state, because somebody might have
        // called start() previously
        releasePlayer(false);
        // Focus is requested before the new player exists; the requester counts itself locked
        // while mediaPlayer is null.
        audioFocus.setRequested(true);  // 自动聚焦

        try {
            mediaPlayer = IjkMediaPlayerFactory.create(context, settings.getPlayerType(), PlayerSettings.detectPlayerType(dataUri));
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            mediaPlayer.setOnSeekCompleteListener(internalSeekListener);

            // Buffer progress restarts at 0 for each new source.
            bufferPercentage = 0;
            String scheme = dataUri.getScheme();
            // Local files (no scheme or a file scheme) go through FileDataSource only on API 23+
            // with debug settings enabled. Otherwise API 14+ passes context, uri and headers, and
            // older releases pass the uri string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && settings.isDebugEnabled() && (TextUtils.isEmpty(scheme) || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme))) {
                FileDataSource fileDataSource = new FileDataSource(new File(dataUri.getPath()));
                mediaPlayer.setDataSource(fileDataSource);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                mediaPlayer.setDataSource(context, dataUri, headers);
            } else {
                mediaPlayer.setDataSource(dataUri.toString());
            }
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);

            // we don't set the target state here either, but preserve the
            // target state that was there before.
            prepareStartTime = System.currentTimeMillis();
            // The state becomes PREPARING only after prepareAsync returns; the prepared callback
            // later moves it to PREPARED.
            mediaPlayer.prepareAsync();
            playerState = STATE_PREPARING;

        } catch (IOException ex) {
            // Open failures mark both states as error and go through the same path as a player
            // error, so listeners are told through notifyEvent.
            LogDispatcher.warn(TAG, "Unable to open content: " + dataUri, ex);
            playerState = STATE_ERROR;
            targetState = STATE_ERROR;
            internalErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        } catch (IllegalArgumentException ex) {
            LogDispatcher.warn(TAG, "Unable to open content: " + dataUri, ex);
            playerState = STATE_ERROR;
            targetState = STATE_ERROR;
            internalErrorListener.onError(mediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
        onStateChanged(playerState, targetState);
    }

    /**
     * 开始播放指定路径资源
     *
     * @param dataSource   资源路径
     * @param seekPosition 需要seek时间
     */
    public void setDataSource(String dataSource, int seekPosition) {

        if (dataSource != null && dataSource.startsWith(File.separator)) {
            dataSource = "file://" + dataSource;
        }

        this.dataUri = Uri.parse(dataSource);
        LogDispatcher.debug(TAG, "开始播放：" + dataSource);
        // Stored before opening so the prepared callback can seek there; 0 means start from the
        // beginning.
        this.pendingSeekPosition = seekPosition;
        this.openSource();
    }

    /*
     * release the media player in any state
     */
    public void releasePlayer(boolean cleartargetstate) {
        // Reset, then release; afterwards the player is null and the state is idle. The target
        // state survives unless cleared, so a start requested before a reopen still takes effect
        // once the new player is prepared.
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playerState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
            audioFocus.setRequested(false);
            onStateChanged(playerState, targetState);
        }
    }

    @Override
    public void attach(Context context, AudioPlaybackListener audioPlaybackListener) {
        // The settings and focus requester are built here, so this must come before any source is
        // opened.
        super.attach(context, audioPlaybackListener);
        settings = new PlayerSettings(context);
        audioFocus = new AudioFocusRequester(context) {
            @Override
            public boolean isLocked() {
                // Focus handling stays locked while no player exists.
                return mediaPlayer == null;
            }

            @Override
            public boolean isPlaying() {
                return mediaPlayer.isPlaying();
            }

            @Override
            public void pause() {
                // Focus loss pauses through the normal stop path, so the target state and
                // notifications update as for a user pause.
                IjkAudioPlayer.this.stop();
            }
        };
    }

    @Override
    public int getBufferPercentage() {
        // Reports 0 with no player, whatever was last buffered.
        return mediaPlayer == null ? 0 : bufferPercentage;
    }

    @Override
    public int getCurrentPosition() {
        // With no player this reports the stored pending seek position instead of the player's
        // position.
        return mediaPlayer == null ? pendingSeekPosition : (int) mediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mediaPlayer == null ? pendingSeekPosition : (int) mediaPlayer.getDuration();
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public boolean canStart() {
        // True with no player or while preparing, prepared or completed; false while started,
        // paused or in error.
        return mediaPlayer == null
                || playerState == STATE_PREPARING
                || playerState == STATE_PREPARED
                || playerState == STATE_COMPLETED;
    }

    @Override
    public void release() {
        // Unlike the release inside openSource, this one also clears the target state, so no
        // auto-start follows.
        if (mediaPlayer != null) {
            releasePlayer(true);
        }
    }

    @Override
    public void seekTo(int msec) {
        // In a valid state the seek goes straight to the player and the pending value is cleared;
        // otherwise the value is kept for onPrepared. Example: seekTo(30000) while preparing
        // stores 30000, and onPrepared calls seekTo(30000) again once the state is PREPARED.
        if (isInValidState()) {
            seekStartTime = System.currentTimeMillis();
            mediaPlayer.seekTo(msec);
            pendingSeekPosition = 0;
        } else {
            pendingSeekPosition = msec;
        }
    }

    @Override
    public boolean setSpeed(float speed) {
        IjkPlayExtra.SpeedChanger changer = IjkPlayExtra.getSpeedChanger(mediaPlayer);
        // When no speed changer is available, the speed is not stored and getSpeed keeps the old
        // value.
        if (changer == null) {
            return false;
        }
        changer.setSpeed(speed);
        this.speed = speed;
        return true;
    }

    @Override
    public void start() {
        // Start is recorded as the target even when the player is not ready, and onPrepared starts
        // it later. The notification checks playerState, so a player that is not ready yet
        // notifies nothing here.
        if (isInValidState()) {
            mediaPlayer.start();
            playerState = STATE_STARTED;
        }
        targetState = STATE_STARTED;
        onStateChanged(playerState, STATE_STARTED);
    }

    @Override
    public void stop() {
        // Only a playing player in a valid state is paused, but the target becomes paused
        // regardless, which cancels a pending auto-start in onPrepared.
        if (isInValidState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playerState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
        onStateChanged(playerState, targetState);
    }

    private final OnPreparedListener internalPreparedListener = new OnPreparedListener() {
        public void onPrepared(IMediaPlayer mp) {
            preparedTime = System.currentTimeMillis();

            // Must be set before the seekTo and start calls below, since both need a valid state.
            playerState = STATE_PREPARED;

            if (preparedListener != null) {
                preparedListener.onPrepared(mediaPlayer);
            }

            // seek至初始时间
            if (pendingSeekPosition != 0) {
                // seekTo clears the pending value after sending it to the player.
                seekTo(pendingSeekPosition);
            }

            // 到达将要进入的状态
            if (targetState == STATE_STARTED) {
                // start sets STARTED and triggers the start notification.
                start();
            }
            onStateChanged(playerState, targetState);
        }
    };

    private final OnCompletionListener internalCompletionListener = new OnCompletionListener() {
        public void onCompletion(IMediaPlayer mp) {
            // The completed state is silent in onStateChanged, so notifyStop is what reports the
            // end; canStart is true afterwards.
            playerState = STATE_COMPLETED;
            targetState = STATE_COMPLETED;

            if (completionListener != null) {
                completionListener.onCompletion(mediaPlayer);
            }
            onStateChanged(playerState, targetState);

            notifyStop();
        }
    };

    private final OnInfoListener internalInfoListener = new OnInfoListener() {
        // return true if the notification is handled, false otherwise
        public boolean onInfo(IMediaPlayer mp, int framework_err, int impl_err) {
            if (infoListener != null) {
                infoListener.onInfo(mp, framework_err, impl_err);
            }
            // These codes are only logged, except audio or video rendering start, which also sends
            // notifyStart.
            switch (framework_err) {
                case IMediaPlayer.MEDIA_INFO_NOT_SEEKABLE:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
                    break;

                case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_BUFFERING_START:");
                    break;
                case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_BUFFERING_END:");
                    break;
                case IMediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
                    break;
                case IMediaPlayer.MEDIA_INFO_METADATA_UPDATE:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_METADATA_UPDATE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
                    break;
                case IMediaPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_ROTATION_CHANGED:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + impl_err);
                    break;
                case IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");

                    notifyStart();
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");

                    notifyStart();
                    break;
                case IMediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
                    break;
                case IMediaPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
                    LogDispatcher.debug(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + impl_err);
                    break;
            }

            // Every info code is reported as handled.
            return true;
        }
    };

    private final OnErrorListener internalErrorListener = new OnErrorListener() {
        public boolean onError(IMediaPlayer mp, int framework_err, int impl_err) {
            LogDispatcher.debug(TAG, "Error: " + framework_err + "," + impl_err);

            // Both states become error, so seek, start and pause are ignored until a new source is
            // opened.
            playerState = STATE_ERROR;
            targetState = STATE_ERROR;

            // An error listener that returns true takes over the reporting; otherwise listeners
            // get notifyEvent with both codes joined by an underscore after "code: ".
            if (errorListener == null || !errorListener.onError(mediaPlayer, framework_err, impl_err)) {
                onStateChanged(playerState, targetState);
                // we give up, and the data can't be loaded, so report failed.
                notifyEvent("code: " + framework_err + "_" + impl_err);
                return true;
            }
            return true;
        }
    };

    private final OnBufferingUpdateListener internalBufferingListener = new OnBufferingUpdateListener() {
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // Holds the latest percent from the player; getBufferPercentage returns it only while
            // a player exists.
            bufferPercentage = percent;
        }
    };

    /*
        拖动结束，记录时间，并通知拖动状况
     */
    private final OnSeekCompleteListener internalSeekListener = new OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(IMediaPlayer mp) {
            seekCompleteTime = System.currentTimeMillis();
            IjkAudioPlayer.this.notifySeekComplete();
        }
    };
}
