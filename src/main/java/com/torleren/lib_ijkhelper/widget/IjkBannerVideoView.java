package com.torleren.lib_ijkhelper.widget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The video view of a banner: muted unless its audio is enabled, with a listener of the player's
 * info events (rendering start, buffering).
 */
public class IjkBannerVideoView extends IjkVideoView {

    public interface OnStateChangedListener {
        void onStateChanged(int what, int extra);
    }

    private boolean audioEnable;
    private OnStateChangedListener onStateChangedListener;

    public IjkBannerVideoView(@NonNull Context context) {
        super(context);
        addOnStateChangedListener((from, to) -> {
            if (to == STATE_PREPARED) applyVolume();
        });
    }

    public void setAudioEnable(boolean enable) {
        audioEnable = enable;
        applyVolume();
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float volume = audioEnable ? 1f : 0f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    @Override
    protected void onVideoInfo(int what, int extra) {
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(what, extra);
        }
    }
}
