// Stand-in for DanmakuFlameMaster's master.flame.danmaku.ui.widget.DanmakuView (the library is not
// served; it is a drawing engine): a plain text view that keeps the danmakus it is given and shows the
// ones current at the view's time, one a line, with their spans. It draws and scrolls nothing.
//
// Time: prepare() runs the parser on a worker thread, keeps what it returns and calls
// Callback.prepared() on the main thread. start()/resume() run the view's clock from its position;
// pause() holds it; seekTo() moves it. While the context's AbsDanmakuSync says SYNC_STATE_PLAYING,
// the running clock reads the sync's time instead. Every 100 ms while running (and on every change)
// the view calls updateTimer, hands danmakus that come on screen to the cache stuffer's proxy
// (prepareDrawing, then danmakuShown) and those that go off to releaseResource. Danmakus may be added
// from any thread (a chat socket's); the view refreshes on the main thread.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.AbsDanmakuSync;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends TextView implements IDanmakuView {
    private static final long TICK_MS = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Danmakus danmakus = new Danmakus();
    private final Set<BaseDanmaku> shown = new LinkedHashSet<>();
    private final DanmakuTimer timer = new DanmakuTimer();

    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private int generation;
    private boolean prepared;
    private boolean running;
    private boolean resumePending;
    private long basePosition;
    private long startedAt;
    private boolean showFps;
    private boolean drawingCacheEnabled;

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.WHITE);
    }

    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        prepared = false;
        final int gen = ++generation;
        new Thread(() -> {
            parser.setConfig(config);
            IDanmakus parsed = parser.getDanmakus();
            handler.post(() -> {
                if (gen != generation) {
                    return;
                }
                if (parsed != null) {
                    for (BaseDanmaku danmaku : parsed.getCollection()) {
                        danmakus.addItem(danmaku);
                    }
                }
                prepared = true;
                if (callback != null) {
                    callback.prepared();
                }
                if (resumePending) {
                    resumePending = false;
                    resume();
                }
                tick();
            });
        }, "StandInDanmakuView-prepare").start();
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void addDanmaku(BaseDanmaku item) {
        danmakus.addItem(item);
        invalidateDanmaku(item, false);
    }

    @Override
    public void invalidateDanmaku(BaseDanmaku item, boolean remeasure) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh();
        } else {
            handler.post(this::refresh);
        }
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public long getCurrentTime() {
        if (!running) {
            return basePosition;
        }
        AbsDanmakuSync sync = config == null ? null : config.mDanmakuSync;
        if (sync != null && sync.getSyncState() == AbsDanmakuSync.SYNC_STATE_PLAYING) {
            return sync.getUptimeMillis();
        }
        return basePosition + SystemClock.uptimeMillis() - startedAt;
    }

    @Override
    public void start() {
        basePosition = 0;
        resume();
    }

    @Override
    public void seekTo(Long ms) {
        basePosition = ms == null ? 0 : ms;
        startedAt = SystemClock.uptimeMillis();
        refresh();
    }

    @Override
    public void pause() {
        basePosition = getCurrentTime();
        running = false;
        resumePending = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void resume() {
        if (!prepared) {
            resumePending = true;
            return;
        }
        if (!running) {
            running = true;
            startedAt = SystemClock.uptimeMillis();
        }
        tick();
    }

    @Override
    public void stop() {
        pause();
        basePosition = 0;
        for (BaseDanmaku danmaku : new ArrayList<>(shown)) {
            goOff(danmaku);
        }
        setText("");
    }

    @Override
    public void release() {
        stop();
        generation++;
        prepared = false;
        danmakus.clear();
        callback = null;
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void showFPS(boolean show) {
        showFps = show;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
        drawingCacheEnabled = enable;
    }

    private void tick() {
        handler.removeCallbacks(tick);
        refresh();
        if (running) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void refresh() {
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null && running) {
            callback.updateTimer(timer);
        }
        List<BaseDanmaku> current = new ArrayList<>();
        for (BaseDanmaku danmaku : danmakus.getCollection()) {
            if (danmaku.isShownAt(now)) {
                current.add(danmaku);
            }
        }
        for (BaseDanmaku danmaku : new ArrayList<>(shown)) {
            if (!current.contains(danmaku)) {
                goOff(danmaku);
            }
        }
        for (BaseDanmaku danmaku : current) {
            if (shown.add(danmaku)) {
                if (config != null && config.mCacheStuffer != null) {
                    config.mCacheStuffer.prepare(danmaku, false);
                }
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (BaseDanmaku danmaku : current) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(danmaku.text == null ? "" : danmaku.text);
        }
        setText(text);
    }

    private void goOff(BaseDanmaku danmaku) {
        shown.remove(danmaku);
        if (config != null && config.mCacheStuffer != null) {
            config.mCacheStuffer.releaseResource(danmaku);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            tick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
