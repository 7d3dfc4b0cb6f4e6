// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.AbsDanmakuSync (not served): what
// the app implements so that the view's time follows its player. While getSyncState() is
// SYNC_STATE_PLAYING the stand-in view takes its time from getUptimeMillis().
package master.flame.danmaku.danmaku.model;

public abstract class AbsDanmakuSync {
    public static final int SYNC_STATE_HALT = 1;
    public static final int SYNC_STATE_PLAYING = 2;

    public abstract long getUptimeMillis();

    public abstract int getSyncState();

    public long getThresholdTimeMills() {
        return 1500L;
    }

    public boolean isSyncPlayingState() {
        return false;
    }
}
