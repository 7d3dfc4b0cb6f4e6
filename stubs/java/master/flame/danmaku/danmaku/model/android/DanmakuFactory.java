// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.DanmakuFactory (not
// served): makes danmakus that stay on screen 3.8 s times the context's scroll speed factor.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public static final long DANMAKU_DURATION = 3800;

    public static DanmakuFactory create() {
        return new DanmakuFactory();
    }

    public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
        BaseDanmaku danmaku = new BaseDanmaku(type, (long) (DANMAKU_DURATION * context.scrollSpeedFactor));
        danmaku.flags = context.mGlobalFlagValues;
        return danmaku;
    }
}
