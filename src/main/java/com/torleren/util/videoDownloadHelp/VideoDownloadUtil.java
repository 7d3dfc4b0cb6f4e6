/*
 * Locates the offline download folder and reads the saved download records in it. getDownloadDir
 * resolves the folder once and caches it in a static field until resetDownloadDir clears it. It
 * uses the custom path from the default shared preferences, or else the app's external Downloads
 * directory. getDownloadPath appends a video id to that folder. listDownloadInfos turns a folder's
 * entries into an Observable on the io scheduler, reading each entry through
 * VideoInfoSaveHelp.read and skipping those that read as null. FileListDisposable either pushes
 * the records itself or, when the subscriber asks for synchronous fusion, lets it pull them
 * through poll.
 */
package com.torleren.util.videoDownloadHelp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.torleren.bean.VideoDownloadInfo;
import com.torleren.bean.video.VideoDetailInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.Nullable;
import io.reactivex.internal.observers.BasicQueueDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class VideoDownloadUtil {

    /**
     * Shared by all callers. Null means not resolved yet, so the next getDownloadDir call reads
     * the preferences again.
     */
    private static String cachedDownloadDir;

    /**
     * Returns null when external storage is not mounted or the platform gives no app-specific
     * Downloads directory.
     */
    public static String getExternalDownloadDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (external != null) return external.getPath();
        }
        return null;
    }

    public static VideoDownloadInfo getDownloadInfo(Context context, VideoDetailInfo videoDetailInfo) {
        // The record lives at the folder plus the video id, the same place isDownloaded checks; a
        // null read means nothing was saved there.
        final VideoDownloadInfo downloadInfo = VideoInfoSaveHelp.read(new File(getDownloadPath(context, videoDetailInfo)));
        VideoInfoSaveHelp.updateResolutionDefine(downloadInfo);
        return downloadInfo;
    }

    // 目录没加/
    public static String getDownloadDir(Context context) {
        // 缓存的路径，更改自定义路径时通过resetDownloadDir重置
        if (cachedDownloadDir == null) {
            // 检测shared_preferences设置的自定义文件存储位置
            final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // An empty or absent custom path falls back to external storage. If that also gives
            // null, the cache stays null and a later call tries again.
            final String string = defaultSharedPreferences.getString("use_custom_offline_dir", null);
            if (!TextUtils.isEmpty(string)) {
                cachedDownloadDir = string;
            } else {
                cachedDownloadDir = getExternalDownloadDir(context);
            }
        }
        return cachedDownloadDir;
    }

    public static String getDownloadPath(Context context, VideoDetailInfo info) {
        // For example, folder /x/Download and id 42 give /x/Download/42. The separator is added
        // here because the folder is kept without a trailing one.
        return getDownloadDir(context) + File.separatorChar + info.getId();
    }

    /**
     * 判断视频是否已经下载过
     *
     * @param file 视频文件路径
     * @return true表示已经下载
     */
    public static boolean isDownloaded(File file) {
        final VideoDownloadInfo load = VideoInfoSaveHelp.read(file);
        // Only whether a record can be read counts; the video file itself is not checked.
        return load != null;
    }

    public static Observable<VideoDownloadInfo> listDownloadInfos(String dir) {
        return Observable.wrap(new Observable<VideoDownloadInfo>() {
            @Override
            public void subscribeActual(Observer<? super VideoDownloadInfo> observer) {
                // listFiles returns null when the path is missing or not a directory. That case
                // and an empty folder complete at once with no items.
                final File[] files = new File(dir).listFiles();
                if (files == null || files.length == 0) {
                    observer.onComplete();
                    return;
                }
                final FileListDisposable disposable = new FileListDisposable(observer, files);
                observer.onSubscribe(disposable);
                // Under synchronous fusion the subscriber drains the queue through poll, so
                // emitting here as well would deliver every record twice.
                if (disposable.fusionEnabled) {
                    return;
                }
                disposable.emitAll();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Call after the custom folder preference changes. The folder is resolved again right away, so
     * the next reader finds it cached.
     */
    public static void resetDownloadDir(Context context) {
        cachedDownloadDir = null;
        getDownloadDir(context);
    }

    /**
     * Serves the folder listing both as a push source through emitAll and as a synchronous fused
     * queue through poll, isEmpty and clear.
     */
    public static final class FileListDisposable extends BasicQueueDisposable<VideoDownloadInfo> {

        public final File[] files;

        /**
         * Cursor for the pull path: the next entry poll will read. It equals files.length once the
         * queue is exhausted or cleared.
         */
        public int index;
        public boolean fusionEnabled;

        public final Observer<? super VideoDownloadInfo> downstream;

        /**
         * Volatile because dispose may be called from a thread other than the one running emitAll.
         */
        public volatile boolean disposed;

        public FileListDisposable(Observer<? super VideoDownloadInfo> actual, File[] files) {
            this.downstream = actual;
            this.files = files;
        }

        @Nullable
        @Override
        public VideoDownloadInfo poll() {
            final int i = index;
            final File[] file = files;
            // An entry whose record reads as null is skipped by polling the next one, so null
            // comes back only at the end. Example: with three entries where the second reads as
            // null, poll returns the first, then the third, then null.
            if (i != file.length) {
                index += 1;
                VideoDownloadInfo videoDownloadInfo = VideoInfoSaveHelp.read(file[i]);
                VideoInfoSaveHelp.updateResolutionDefine(videoDownloadInfo);

                if (videoDownloadInfo == null) return poll();

                return videoDownloadInfo;
            }
            return null;
        }

        @Override
        public void clear() {
            // Moves the cursor to the end, so isEmpty becomes true and poll returns null.
            index = files.length;
        }

        @Override
        public boolean isEmpty() {
            return index == files.length;
        }

        public void emitAll() {
            final File[] a = files;
            final int n = a.length;
            final Observer<? super VideoDownloadInfo> o = downstream;

            // Disposal is checked before each entry, so emission stops at the next step after
            // dispose.
            for (int i = 0; i < n && !isDisposed(); i++) {
                final File file = a[i];
                // A null entry ends the stream with an error and no onComplete.
                if (file == null) {
                    o.onError(new NullPointerException("The " + i + "th element is null"));
                    return;
                }
                final VideoDownloadInfo videoDownloadInfo = VideoInfoSaveHelp.read(file);
                VideoInfoSaveHelp.updateResolutionDefine(videoDownloadInfo);
                // Unreadable entries are skipped rather than turned into an error, the same as in
                // poll.
                if (videoDownloadInfo != null) {
                    o.onNext(videoDownloadInfo);
                }
            }

            // onComplete is withheld once the subscriber has disposed.
            if (!isDisposed()) {
                o.onComplete();
            }
        }

        // 只支持同步融合
        @Override
        public int requestFusion(int m) {
            // Bit 1 is the synchronous mode among the fusion flags. Other requests get 0, meaning
            // no fusion, and the push path in emitAll is used instead.
            if ((m & 1) != 0) {
                fusionEnabled = true;
                return 1;
            }
            return 0;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void dispose() {
            disposed = true;
        }
    }
}
