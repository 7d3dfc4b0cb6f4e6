/*
 * Requests and abandons music-stream audio focus for a player, which subclasses supply through
 * isPlaying, pause and isLocked. Callers state their intent with setRequested, and setEnabled
 * gates that intent. updateFocus is the only path to the AudioManager and keeps focusHeld in step.
 * On API 26 and later a single cached AudioFocusRequest is used; older versions use the
 * listener-based calls. Focus losses pause playback while the player is enabled and unlocked, and
 * regaining focus only logs.
 */
package com.torleren.lib_ijkhelper.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.torleren.util.LogDispatcher;

/**
 * 音频焦点申请.
 */
public abstract class AudioFocusRequester {
    private static final String TAG = "KW_AudioFocusRequester";
    /** 播放器不会响应焦点变化,此对象用于忽略焦点变化的情况 */
    private boolean enabled = true;
    /** 当前是否请求获得焦点 */
    private boolean requested = false;
    /** 是否持有焦点 */
    private boolean focusHeld = false;
    @RequiresApi(api = Build.VERSION_CODES.O)
    private AudioFocusRequest focusRequest;
    private final Context context;

    public AudioFocusRequester(Context context) {
        this.context = context;
    }

    /**
     * 是否是播放状态.
     */
    @SuppressWarnings("WeakerAccess")
    public abstract boolean isPlaying();

    /**
     * 暂停播放.
     */
    public abstract void pause();

    /**
     * 播放器是否因为某些操作而禁止互动.
     */
    public abstract boolean isLocked();

    /**
     * 是否允许播放器处理焦点变化.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        // 未请求焦点则不变化
        if (requested && focusHeld != enabled) {
            // At this point enabled gives the direction needed: true requests the pending focus,
            // and false gives up the focus that is held.
            updateFocus(enabled);
        }
    }

    /**
     * 获得音频焦点的监听器
     */
    private final AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // 如果当前播放器不可交互,则暂停也不执行.
            if (!enabled || isLocked()) {
                return;
            }
            // Other values match no branch and are ignored, for example a transient loss that
            // allows ducking.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // 失去音频焦点——无固定的时间,但会很快再次回到焦点,或用户根本不在意播放时长
                // 在播放时才暂停
                if (isPlaying()) {
                    pause();
                }
            } else if (focusChange== AudioManager.AUDIOFOCUS_GAIN) {
                // No resume happens here, even if an earlier loss paused playback.
                LogDispatcher.info(TAG, "onAudioFocusChange: 重新获得焦点");
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // lose audio focus for a unknown duration
                if (isPlaying()) {
                    pause();
                }
            } else if (focusChange == AudioManager.AUDIOFOCUS_NONE) {
                // 没有焦点时同样暂停
                if (isPlaying()) {
                    pause();
                }
            }

        }
    };

    @RequiresApi(api = Build.VERSION_CODES.O)
    private AudioFocusRequest buildFocusRequest() {
        // Built once and cached, so the abandon call in updateFocus passes the same request object
        // that was used to request focus.
        if (focusRequest == null) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener(focusChangeListener).setAudioAttributes(
                new AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_MUSIC).build())
                .build();
        }
        return focusRequest;
    }

    /**
     * 请求或放弃获得音频焦点。
     */
    private void updateFocus(boolean request) {
        // Without an AudioManager nothing changes, and that includes focusHeld.
        AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        if (request) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.requestAudioFocus(buildFocusRequest());
            } else {
                // app要求获得音频焦点,并且你预计到这次焦点的获得将不会太短
                audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            // Marked as held as soon as the request call returns.
            focusHeld = true;
        } else if (focusHeld) {
            // Cleared before abandoning. A release while focus is not held does nothing, so
            // repeated setRequested(false) calls have no further effect.
            focusHeld = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                audioManager.abandonAudioFocusRequest(buildFocusRequest());
            } else {
                audioManager.abandonAudioFocus(focusChangeListener);
            }
        }
    }

    /**
     * 设置是否申请音频焦点
     *
     * @param request false全部放弃
     */
    public final void setRequested(boolean request) {
        this.requested = request;
        // A request made while disabled is only recorded, and a later setEnabled(true) acts on it.
        // A release always reaches updateFocus, even while disabled.
        if (!enabled && request) {
            return;
        }
        updateFocus(request);
    }

}
