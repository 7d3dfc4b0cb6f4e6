// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.AndroidMediaPlayer (ijkplayer's wrapper of the
// system MediaPlayer; ijkplayer is not served): the plain player of AbstractMediaPlayer. The system
// player it hands out is used for speed only: its setPlaybackParams sets this player's speed.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public class AndroidMediaPlayer extends AbstractMediaPlayer {
    private MediaPlayer internalMediaPlayer;

    public AndroidMediaPlayer() {
    }

    public MediaPlayer getInternalMediaPlayer() {
        if (internalMediaPlayer == null) {
            internalMediaPlayer = new MediaPlayer() {
                @Override
                public void setPlaybackParams(PlaybackParams params) {
                    setSpeed(params.getSpeed());
                }
            };
        }
        return internalMediaPlayer;
    }
}
