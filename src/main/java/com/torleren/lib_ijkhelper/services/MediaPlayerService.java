/*
 * Keeps one process-wide media player in a static field, so any code in the process can read it
 * through the getter. It also offers helpers to start or stop a plain service, which returns no
 * binder. Storing a different player releases the one held before.
 */
package com.torleren.lib_ijkhelper.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaPlayerService extends Service {
    /**
     * Shared by all callers; starting or stopping the service never reads or changes it.
     */
    private static IMediaPlayer mediaPlayer;

    public static IMediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public static void start(Context context) {
        context.startService(createIntent(context));
    }

    public static void stop(Context context) {
        context.stopService(createIntent(context));
    }

    public static Intent createIntent(Context context) {
         return new Intent(context, MediaPlayerService.class);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * An empty slot or the same instance is simply stored. Otherwise the old player is stopped if
     * it is playing and then released before the new one is kept, so passing null releases the
     * current player and leaves the slot empty.
     */
    public static void setMediaPlayer(IMediaPlayer mediaPlayer) {
        if (MediaPlayerService.mediaPlayer == null || MediaPlayerService.mediaPlayer == mediaPlayer) {
            MediaPlayerService.mediaPlayer = mediaPlayer;
        } else {
            if (MediaPlayerService.mediaPlayer.isPlaying()) {
                MediaPlayerService.mediaPlayer.stop();
            }
            MediaPlayerService.mediaPlayer.release();
            MediaPlayerService.mediaPlayer = null;
            MediaPlayerService.mediaPlayer = mediaPlayer;
        }
    }
}
