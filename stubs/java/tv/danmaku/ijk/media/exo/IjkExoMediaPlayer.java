// Stand-in for ijkplayer-exo's tv.danmaku.ijk.media.exo.IjkExoMediaPlayer (ijkplayer's ExoPlayer
// wrapper, not served): the plain player of AbstractMediaPlayer.
package tv.danmaku.ijk.media.exo;

import android.content.Context;

import tv.danmaku.ijk.media.player.AbstractMediaPlayer;

public class IjkExoMediaPlayer extends AbstractMediaPlayer {
    public IjkExoMediaPlayer(Context context) {
    }
}
