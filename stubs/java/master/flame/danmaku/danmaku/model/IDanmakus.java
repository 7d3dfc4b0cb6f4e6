// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.IDanmakus (not served): a
// collection of danmakus, as a parser returns it.
package master.flame.danmaku.danmaku.model;

import java.util.List;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    boolean removeItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    void clear();

    /** A copy of the items, ordered by time. */
    List<BaseDanmaku> getCollection();

    Object obtainSynchronizer();
}
