package com.torleren.lib_ijkhelper.widget;

import android.content.Context;

import com.torleren.lib_ijkhelper.util.PlayerSettings;

import tv.danmaku.ijk.media.exo.IjkExoMediaPlayer;
import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Creates the player that the settings choose, or, for {@link PlayerSettings#PLAYER_AUTO}, the one
 * detected from the source.
 */
public final class IjkMediaPlayerFactory {
    private IjkMediaPlayerFactory() {
    }

    /**
     * @param playerType   the player chosen in the settings
     * @param detectedType the player {@link PlayerSettings#detectPlayerType} gives for the source
     */
    public static IMediaPlayer create(Context context, int playerType, int detectedType) {
        int type = playerType == PlayerSettings.PLAYER_AUTO ? detectedType : playerType;
        switch (type) {
            case PlayerSettings.PLAYER_SYSTEM:
                return new AndroidMediaPlayer();
            case PlayerSettings.PLAYER_EXO:
                return new IjkExoMediaPlayer(context);
            default:
                return new IjkMediaPlayer();
        }
    }
}
