// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.AbstractMediaPlayer, and the plain player that
// every stand-in player here (IjkMediaPlayer, AndroidMediaPlayer, IjkExoMediaPlayer) runs on. ijkplayer
// is a native player that no registry serves; this one decodes and draws nothing.
//
// What it does: setDataSource, then prepareAsync reads the head of the source on a worker thread and
// calls onPrepared on the caller's looper. start() starts a clock: the position advances with
// SystemClock.uptimeMillis() times the speed, and at the duration onCompletion is called. seekTo moves
// the position and then calls onSeekComplete. The first start after prepare reports
// MEDIA_INFO_AUDIO_RENDERING_START and MEDIA_INFO_VIDEO_RENDERING_START to onInfo.
//
// Where the duration comes from: the media itself. The stand-in server's media files (/media/...; and
// any file, content Uri or IMediaDataSource holding one) begin with the line "duration_ms=<ms>"; over
// HTTP its X-Duration-Ms header is read first. duration_ms=0 is a live stream that never ends. A source that can't be read gives
// onError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO); one that states no duration gives
// onError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_UNSUPPORTED). As in ijkplayer, when onError returns false
// onCompletion follows.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

import tv.danmaku.ijk.media.player.misc.IMediaDataSource;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private static final String DURATION_KEY = "duration_ms=";
    private static final int HEAD_BYTES = 256;

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, COMPLETED = 6, STOPPED = 7, ERROR = -1, RELEASED = -2;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnSeekCompleteListener onSeekCompleteListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private final Runnable endCheck = this::checkEnd;

    private int state = IDLE;
    private int generation;
    private Context context;
    private Uri uri;
    private Map<String, String> headers = Collections.emptyMap();
    private String path;
    private IMediaDataSource mediaDataSource;

    private long duration;
    private int videoWidth, videoHeight;
    private long basePosition;
    private long startedAt;
    private float speed = 1f;
    private boolean looping;
    private boolean renderingReported;

    @Override
    public void setDisplay(SurfaceHolder sh) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDataSource(Context context, Uri uri) throws IOException {
        setDataSource(context, uri, null);
    }

    @Override
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        checkIdle();
        this.context = context;
        this.uri = uri;
        this.path = uri.toString();
        this.headers = headers == null ? Collections.emptyMap() : headers;
        state = INITIALIZED;
    }

    @Override
    public void setDataSource(String path) throws IOException {
        checkIdle();
        this.path = path;
        this.uri = Uri.parse(path);
        state = INITIALIZED;
    }

    @Override
    public void setDataSource(IMediaDataSource mediaDataSource) {
        checkIdle();
        this.mediaDataSource = mediaDataSource;
        state = INITIALIZED;
    }

    private void checkIdle() {
        if (state != IDLE) {
            throw new IllegalStateException("setDataSource in state " + state);
        }
    }

    @Override
    public String getDataSource() {
        return path;
    }

    @Override
    public void prepareAsync() throws IllegalStateException {
        if (state != INITIALIZED && state != STOPPED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        final int gen = generation;
        new Thread(() -> {
            int extra;
            String head;
            try {
                head = readHead();
                extra = parseHead(head) ? 0 : MEDIA_ERROR_UNSUPPORTED;
            } catch (IOException | RuntimeException e) {
                extra = MEDIA_ERROR_IO;
            }
            final int error = extra;
            handler.post(() -> {
                if (gen != generation || state != PREPARING) {
                    return;
                }
                if (error != 0) {
                    notifyError(MEDIA_ERROR_UNKNOWN, error);
                    return;
                }
                state = PREPARED;
                basePosition = 0;
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(this);
                }
                if (onBufferingUpdateListener != null && gen == generation) {
                    onBufferingUpdateListener.onBufferingUpdate(this, 100);
                }
            });
        }, "StandInMediaPlayer-prepare").start();
    }

    private String readHead() throws IOException {
        byte[] buffer = new byte[HEAD_BYTES];
        int read;
        if (mediaDataSource != null) {
            read = Math.max(0, mediaDataSource.readAt(0, buffer, 0, HEAD_BYTES));
        } else {
            try (InputStream in = open()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                int n;
                while (out.size() < HEAD_BYTES && (n = in.read(buffer, 0, HEAD_BYTES - out.size())) > 0) {
                    out.write(buffer, 0, n);
                }
                buffer = out.toByteArray();
                read = buffer.length;
            }
        }
        String text = new String(buffer, 0, read, StandardCharsets.US_ASCII);
        int end = text.indexOf('\n');
        return end < 0 ? text : text.substring(0, end);
    }

    private InputStream open() throws IOException {
        String scheme = uri == null ? null : uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return new FileInputStream(scheme == null ? new File(path) : new File(uri.getPath()));
        }
        if ("http".equals(scheme) || "https".equals(scheme)) {
            HttpURLConnection connection = (HttpURLConnection) new URL(path).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setRequestProperty("Range", "bytes=0-" + (HEAD_BYTES - 1));
            if (connection.getResponseCode() >= 400) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            String header = connection.getHeaderField("X-Duration-Ms");
            if (header != null) {
                connection.disconnect();
                return new java.io.ByteArrayInputStream((DURATION_KEY + header.trim() + "\n").getBytes(StandardCharsets.US_ASCII));
            }
            return connection.getInputStream();
        }
        if (context != null) {
            InputStream in = context.getContentResolver().openInputStream(uri);
            if (in != null) {
                return in;
            }
        }
        throw new IOException("can't open " + path);
    }

    private boolean parseHead(String head) {
        String line = head.trim();
        if (!line.startsWith(DURATION_KEY)) {
            return false;
        }
        long parsed = Long.parseLong(line.substring(DURATION_KEY.length()).trim());
        if (parsed < 0) {
            return false;
        }
        duration = parsed;
        return true;
    }

    private void notifyError(int what, int extra) {
        stopClock();
        state = ERROR;
        boolean handled = onErrorListener != null && onErrorListener.onError(this, what, extra);
        if (!handled && onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        if (state == STARTED) {
            return;
        }
        if (state != PREPARED && state != PAUSED && state != COMPLETED) {
            throw new IllegalStateException("start in state " + state);
        }
        if (state == COMPLETED) {
            basePosition = 0;
        }
        state = STARTED;
        startedAt = SystemClock.uptimeMillis();
        scheduleEndCheck();
        if (!renderingReported) {
            renderingReported = true;
            final int gen = generation;
            handler.post(() -> {
                if (gen == generation && onInfoListener != null) {
                    onInfoListener.onInfo(this, MEDIA_INFO_AUDIO_RENDERING_START, 0);
                    onInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
    }

    @Override
    public void pause() throws IllegalStateException {
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            stopClock();
            state = PAUSED;
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        if (state == STARTED || state == PAUSED || state == PREPARED || state == COMPLETED || state == PREPARING) {
            basePosition = getCurrentPosition();
            stopClock();
            generation++;
            state = STOPPED;
        }
    }

    private void stopClock() {
        handler.removeCallbacks(endCheck);
    }

    private void scheduleEndCheck() {
        handler.removeCallbacks(endCheck);
        if (duration > 0) {
            long left = duration - getCurrentPosition();
            handler.postDelayed(endCheck, Math.max(0, (long) Math.ceil(left / speed)));
        }
    }

    private void checkEnd() {
        if (state != STARTED) {
            return;
        }
        if (getCurrentPosition() < duration) {
            scheduleEndCheck();
            return;
        }
        if (looping) {
            basePosition = 0;
            startedAt = SystemClock.uptimeMillis();
            scheduleEndCheck();
            return;
        }
        basePosition = duration;
        state = COMPLETED;
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(this);
        }
    }

    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public boolean isPlaying() {
        return state == STARTED;
    }

    @Override
    public void seekTo(long msec) throws IllegalStateException {
        if (state != PREPARED && state != STARTED && state != PAUSED && state != COMPLETED) {
            throw new IllegalStateException("seekTo in state " + state);
        }
        long target = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        basePosition = target;
        if (state == STARTED) {
            startedAt = SystemClock.uptimeMillis();
            scheduleEndCheck();
        } else if (state == COMPLETED) {
            state = PAUSED;
        }
        final int gen = generation;
        handler.post(() -> {
            if (gen == generation && onSeekCompleteListener != null) {
                onSeekCompleteListener.onSeekComplete(this);
            }
        });
    }

    @Override
    public long getCurrentPosition() {
        if (state != STARTED) {
            return basePosition;
        }
        long position = basePosition + (long) ((SystemClock.uptimeMillis() - startedAt) * speed);
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public long getDuration() {
        return state == IDLE || state == INITIALIZED || state == PREPARING || state == ERROR ? 0 : duration;
    }

    /** Playback speed; the position advances this many times as fast as the clock. */
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (state == STARTED) {
            basePosition = getCurrentPosition();
            startedAt = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (state == STARTED) {
            scheduleEndCheck();
        }
    }

    public float getSpeed(float defaultSpeed) {
        return speed;
    }

    @Override
    public void release() {
        reset();
        state = RELEASED;
        resetListeners();
    }

    @Override
    public void reset() {
        stopClock();
        generation++;
        state = IDLE;
        context = null;
        uri = null;
        path = null;
        mediaDataSource = null;
        headers = Collections.emptyMap();
        duration = 0;
        videoWidth = videoHeight = 0;
        basePosition = 0;
        renderingReported = false;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public void setAudioStreamType(int streamtype) {
    }

    @Override
    public void setKeepInBackground(boolean keepInBackground) {
    }

    public void resetListeners() {
        onPreparedListener = null;
        onCompletionListener = null;
        onBufferingUpdateListener = null;
        onSeekCompleteListener = null;
        onVideoSizeChangedListener = null;
        onErrorListener = null;
        onInfoListener = null;
    }

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekCompleteListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
