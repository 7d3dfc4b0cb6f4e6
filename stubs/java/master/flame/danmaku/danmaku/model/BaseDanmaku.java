// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.BaseDanmaku (the library is not
// served): one bullet comment, with the fields that the app sets. The stand-in DanmakuView shows its
// text while the view's time lies in [time, time + duration).
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public int textColor;
    public float textSize;
    public Object tag;
    public int index;
    public GlobalFlagValues flags;

    private final int type;
    private final long duration;
    private long time;

    public BaseDanmaku(int type, long duration) {
        this.type = type;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isShownAt(long currentTime) {
        return currentTime >= time && currentTime < time + duration;
    }
}
