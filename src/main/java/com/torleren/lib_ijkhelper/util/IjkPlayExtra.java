/*
 * Finds a way to change playback speed for the player behind a video view and applies it, and also
 * gives a short haptic tick. Both view overloads take out their player and hand it to the
 * IMediaPlayer overload. That overload unwraps proxies and picks a setter by player class.
 * setSpeed returns false when no setter exists, so callers can tell an unsupported player from a
 * change that was passed on.
 */
package com.torleren.lib_ijkhelper.util;

import android.Manifest;
import android.content.Context;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import com.torleren.lib_ijkhelper.widget.IjkVideoView;
import com.torleren.lib_ijkhelper.widget.WrappedIjkVideoView;
import com.torleren.util.LogDispatcher;

import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.MediaPlayerProxy;

/**
 * 播放器设置句柄.
 */
@SuppressWarnings({"WeakerAccess"})
public class IjkPlayExtra {
    private static final String TAG = "KW_IjkPlayExtra";

    /**
     * 倍数.
     */
    public interface SpeedChanger {
        void setSpeed(float speed);
    }

    // Returns false for a null view, a view with no player, or a player type without speed
    // support. True means the speed value was handed to the player as given, with no range check
    // here.
    public static boolean setSpeed(@Nullable WrappedIjkVideoView videoView, float speed) {
        SpeedChanger speedChanger = getSpeedChanger(videoView);
        if (speedChanger == null) {
            return false;
        }
        speedChanger.setSpeed(speed);
        return true;
    }
    // Same as the WrappedIjkVideoView overload above, for the older view type.
    public static boolean setSpeed(@Nullable IjkVideoView videoView, float speed) {
        SpeedChanger speedChanger = getSpeedChanger(videoView);
        if (speedChanger == null) {
            return false;
        }
        speedChanger.setSpeed(speed);
        return true;
    }


    @Nullable
    public static SpeedChanger getSpeedChanger(@Nullable WrappedIjkVideoView videoView) {
        if (videoView == null) {
            return null;
        }
        return getSpeedChanger(videoView.getMMediaPlayer());
    }
    @Nullable
    public static SpeedChanger getSpeedChanger(@Nullable IjkVideoView videoView) {
        if (videoView == null) {
            return null;
        }
        return getSpeedChanger(videoView.mediaPlayer);
    }
    @Nullable
    public static SpeedChanger getSpeedChanger(@Nullable IMediaPlayer mediaPlayer) {
        if (mediaPlayer == null) {
            return null;
        }
        // 再次尝试mediaPlayerProxy的解构.
        while (mediaPlayer instanceof MediaPlayerProxy) {
            mediaPlayer = ((MediaPlayerProxy)mediaPlayer).getInternalMediaPlayer();
        }
        if (mediaPlayer == null) {
            // A proxy that wraps no player ends up here. The exception is only created to give a
            // stack trace in the debug log and is never thrown.
            LogDispatcher.debug(TAG, "getSpeedChanger: ", new NullPointerException());
            return null;
        }
        // 优先使用原生播放器
        if (mediaPlayer instanceof IjkMediaPlayer) {
            // mediaPlayer is reassigned in the loop above, so the lambda captures this final copy
            // instead.
            final IMediaPlayer mediaPlayerFinal = mediaPlayer;
            return speed -> setIjkSpeed(mediaPlayerFinal, speed);
        } else if (mediaPlayer instanceof AndroidMediaPlayer) {
            // Speed control through PlaybackParams on the platform MediaPlayer needs API 23, so
            // older devices get no changer.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {   //判断版本
                IMediaPlayer mediaPlayerFinal = mediaPlayer;
                return speed -> setAndroidSpeed(mediaPlayerFinal, speed);
            } else {
                LogDispatcher.debug(TAG, "changePlaySpeed: 当前不支持设置播放速度: loss M");
                return null;
            }
        } else if (mediaPlayer instanceof IjkExoMediaPlayer) {
            LogDispatcher.debug(TAG, "changePlaySpeed: 当前不支持设置播放速度: ijkExo");
            return null;
        } else {
            LogDispatcher.debug(TAG, "changePlaySpeed: 当前不支持设置播放速度: " + mediaPlayer.getClass());
            return null;
        }
    }

    // Called only from the changer built for an IjkMediaPlayer, so the cast holds.
    private static void setIjkSpeed(IMediaPlayer mediaPlayer, float speed) {
        LogDispatcher.debug(TAG, "changePlaySpeed: 已设置播放速度: ijkMediaPlayer " + speed);
        ((IjkMediaPlayer)mediaPlayer).setSpeed(speed);
    }

    // Reached only after the API 23 check and the AndroidMediaPlayer type check. It builds a fresh
    // PlaybackParams with only the speed set.
    private static void setAndroidSpeed(IMediaPlayer mediaPlayer, float speed) {
        LogDispatcher.debug(TAG, "changePlaySpeed: 已设置播放速度: androidMediaPlayer " + speed);
        ((AndroidMediaPlayer)mediaPlayer).getInternalMediaPlayer().setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    public static void vibrate(Context context) {
        // Does nothing when the vibrator service is unavailable.
        Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        // API 29 and later play the predefined tick effect; older versions vibrate for a fixed 100
        // ms.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK));
        } else {
            vibrator.vibrate(100L);
        }
    }


}
