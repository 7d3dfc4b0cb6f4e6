// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkMediaPlayer (a native ffmpeg player, not
// served): the plain player of AbstractMediaPlayer, with the options and speed calls of the real one.
// Options are kept and do nothing.
package tv.danmaku.ijk.media.player;

import java.util.HashMap;
import java.util.Map;

public final class IjkMediaPlayer extends AbstractMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Map<String, Object> options = new HashMap<>();

    public IjkMediaPlayer() {
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public static void native_setLogLevel(int level) {
    }
}
