// Stand-in for DanmakuFlameMaster's master.flame.danmaku.danmaku.model.android.Danmakus (not served): a
// list of danmakus kept in time order.
package master.flame.danmaku.danmaku.model.android;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class Danmakus implements IDanmakus {
    private final List<BaseDanmaku> items = new ArrayList<>();
    private final Object lock = new Object();

    @Override
    public boolean addItem(BaseDanmaku item) {
        synchronized (lock) {
            int at = items.size();
            while (at > 0 && items.get(at - 1).getTime() > item.getTime()) {
                at--;
            }
            items.add(at, item);
            return true;
        }
    }

    @Override
    public boolean removeItem(BaseDanmaku item) {
        synchronized (lock) {
            return items.remove(item);
        }
    }

    @Override
    public int size() {
        synchronized (lock) {
            return items.size();
        }
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public void clear() {
        synchronized (lock) {
            items.clear();
        }
    }

    @Override
    public List<BaseDanmaku> getCollection() {
        synchronized (lock) {
            return new ArrayList<>(items);
        }
    }

    @Override
    public Object obtainSynchronizer() {
        return lock;
    }
}
