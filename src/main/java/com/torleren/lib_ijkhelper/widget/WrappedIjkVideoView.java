package com.torleren.lib_ijkhelper.widget;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The video view of the detail pages' player, with a loading start.
 */
public class WrappedIjkVideoView extends IjkVideoView {

    public WrappedIjkVideoView(@NonNull Context context) {
        super(context);
    }

    @Nullable
    public IMediaPlayer getMMediaPlayer() {
        return mediaPlayer;
    }

    /**
     * @param showLoading show the loading state until the player renders (the view draws none)
     */
    public void start(boolean showLoading) {
        start();
    }
}
