/*
 * Exposes the bound presenter to other processes through a MediaPlayerInterface binder and filters
 * start commands that exist only to bind. Every binder call checks for a missing presenter and
 * returns a neutral value instead. The speed field is shared with subclasses: binder setSpeed
 * writes it, and subclasses read it when binding or restarting playback.
 */
package com.torleren.services.audio;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.bean.IdGetter;
import com.torleren.bean.MediaPlayable;

public abstract class BaseAidlAudioPlayerService<PlayableDetail extends IdGetter & MediaPlayable & Parcelable, Presenter extends AbstractAudioPlayerService.AudioPresenter> extends AbstractAudioPlayerService<PlayableDetail, Presenter> {
    /**
     * Last requested play speed, 1 by default, kept so it can be reapplied to the presenter later.
     */
    public float speed = 1;
    /**
     * 一个boolean值；如果为true；则表示该intent仅用于AIDL绑定。
     */
    public static final String EXTRA_AIDL_ONLY = "aidlOnly";

    public static final String EXTRA_PLAY_SPEED = "playSpeed";

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // A new stub is created for each bind call. Every stub reads the service's presenter field
        // at call time, so it follows a presenter that is bound or replaced later.
        return new MediaPlayerInterface.Stub() {

            @Override
            public void start() {
                if (presenter != null) presenter.start();
            }

            @Override
            public void pause() {
                // The binder's pause maps onto the presenter's stop call.
                if (presenter != null) presenter.stop();
            }

            @Override
            public int getDuration() {
                return presenter == null ? 100 : presenter.getDuration();
            }

            @Override
            public int getCurrentPosition() {
                return presenter == null ? 0 : presenter.getCurrentPosition();
            }

            @Override
            public void seekTo(int i) {
                if (presenter != null) presenter.seekTo(i);
            }

            @Override
            public boolean isPlaying() {
                return presenter != null && presenter.isPlaying();
            }

            @Override
            public int getAudioSessionId() {
                return 0;
            }

            @Override
            public boolean isBuffering() {
                return presenter != null && presenter.canStart();
            }

            @Override
            public int getBufferPercentage() {
                return presenter == null ? 0 : presenter.getBufferPercentage();
            }

            @Override
            public float getSpeed() {
                return presenter != null ? presenter.getSpeed() : 1f;
            }

            @Override
            public boolean setSpeed(float speed) {
                if (presenter != null) {
                    // Recorded only when a presenter exists, so a speed set before binding is not
                    // kept.
                    BaseAidlAudioPlayerService.this.speed = speed;
                    return presenter.setSpeed(speed);
                }
                return false;
            }
        };
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        VdsAgent.onServiceStartCommand(this, intent, flags, startId);
        // 如果是仅用于AIDL调用则快速返回
        if (intent != null
                && intent.getBooleanExtra(EXTRA_AIDL_ONLY, false)) {
            // 如果当前服务不在播放；则直接结束当前服务
            if (presenter == null || !presenter.isPlaying()) {
                // stopSelf with this startId stops the service only if no newer start request has
                // arrived, so a pending play command is not cut off.
                stopSelf(startId);
            }
            // Returns without calling super, so an AIDL-only intent never reaches the base start
            // handling.
            return START_NOT_STICKY;
        }

        return super.onStartCommand(intent, flags, startId);
    }
}
