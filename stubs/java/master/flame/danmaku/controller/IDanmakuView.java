// Stand-in for DanmakuFlameMaster's master.flame.danmaku.controller.IDanmakuView (not served): the calls
// that the app makes on its danmaku view; DanmakuView implements them.
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public interface IDanmakuView {
    void prepare(BaseDanmakuParser parser, DanmakuContext config);

    boolean isPrepared();

    void addDanmaku(BaseDanmaku item);

    void invalidateDanmaku(BaseDanmaku item, boolean remeasure);

    void setCallback(DrawHandler.Callback callback);

    long getCurrentTime();

    void start();

    void seekTo(Long ms);

    void pause();

    void resume();

    void stop();

    void release();

    void show();

    void hide();

    void showFPS(boolean show);

    void enableDanmakuDrawingCache(boolean enable);
}
