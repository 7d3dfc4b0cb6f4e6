/*
 * Decides, for each video, whether a banner video view plays an HLS stream, a plain network stream
 * or a locally cached MP4, and keeps the shared FileDownloader filling that cache. playVideo first
 * checks whether the video can play and whether autoplay is allowed. It then streams HLS URLs
 * directly and plays the cached file when isDownloaded reports one. Otherwise it starts a
 * download, or re-attaches to one, whose listener plays the file only if the view's
 * waitingVideoUrl tag still holds the same URL. Because that tag lives on the view, a later play
 * or resetVideo stops the pending auto-play. downloadMissing and the companion preload functions
 * fill the cache ahead of time using the same path scheme.
 */
package com.torleren.util.videoDownloadHelp

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.component_base.R
import com.torleren.retrofitUtil.ApiConfig
import com.torleren.util.FileUtils
import com.torleren.util.LogDispatcher
import com.torleren.util.PowerSaveModeHelper
import com.torleren.util.kotlin.ViewTagDelegate
import com.torleren.util.lambdaFunction.Action0
import com.torleren.widget.video.BannerVideoView
import java.io.File

/**
 * 管理视频缓存的预下载与缺失补下载，并根据状态选择网络流或本地缓存播放。
 */
class BannerVideoController<T : IdGetter>(
    private val context: Context,
    private val playUrlTransform: VideoUrlTransform<T>
) {

    /**
     * 获取缓存路径。
     * - 对于 BannerVideoTransform 使用其 type 作为子目录
     * - 对于其他情况使用 getCacheSubdir 返回的子目录
     */
    private fun buildCachePath(video: T): String {
        // The path depends only on the transform and the video id, so every caller here, including
        // the companion preload, computes the same file for a video. For example, BANNER_TRANSFORM
        // with id 42 joins the cache directory, "banner" and "42.mp4" through FileUtils.buildPath.
        return buildCachePathInternal(context, playUrlTransform, video)
    }

    /**
     * 延迟获取下载器。
     */
    private val downloader: FileDownloader by lazy { ServiceLocator.getFileDownloader() }

    /**
     * True only when the downloader's status for this URL and path is -3. The status is looked up
     * by URL plus path, so the same URL under another path is checked separately.
     */
    private fun isDownloaded(video: T, filePath: String) =
        isDownloaded(downloader, playUrlTransform, video, filePath)

    private fun getPlayUrl(video: T): String? = playUrlTransform.getPlayUrl(video)

    /**
     * 是否允许在缓存不存在时下载视频
     */
    var isEnabled: Boolean = true

    /**
     * 清除等待播放的地址，下载完成后不再自动播放。
     */
    fun resetVideo(videoView: BannerVideoView?) {
        // With the tag cleared, a download still running for this view finishes without starting
        // playback, because its completed callback compares the task URL against this tag.
        videoView?.waitingVideoUrl = null
    }

    /**
     * 与该视频 id 相同的视频不再播放。
     */
    var currentVideo: T? = null

    /**
     * Returns false for a video whose id equals currentVideo's, and for any video without a
     * non-blank play URL. playVideo clears currentVideo once its checks pass, so the block does
     * not carry over to the next call.
     */
    fun isPlayable(video: T): Boolean {
        if (currentVideo?.id == video.id) return false
        return !getPlayUrl(video).isNullOrBlank()
    }

    /**
     * 返回 true 表示允许自动播放：未被全局关闭，且 transform 不聚焦省电模式或当前不处于省电模式。
     */
    fun isDownloadBlocked() = !ApiConfig.featureToggleG && (!playUrlTransform.isFocusPowerSaveMode || !PowerSaveModeHelper.isPowerSaveMode(context))

    /**
     * 播放视频。
     * @return 已开始播放返回 true，否则返回 false
     */
    fun playVideo(
        videoView: BannerVideoView,
        cover: ImageView,
        video: T,
        onPlayerRenderStart: Action0,
        onPlayComplete: Action0
    ): Boolean {
        // Both the id/URL check and the toggle plus power-save check must pass. If either fails,
        // the view is released and any pending auto-play is dropped before returning false.
        val isResolved = isPlayable(video)
        val canPlay = isResolved && isDownloadBlocked()
        cover.visibility = View.VISIBLE
        val url = getPlayUrl(video)
        if (url.isNullOrBlank() || !canPlay) {
            videoView.releaseVideoView(false)
            videoView.waitingVideoUrl = null
            return false
        }

        // Cleared once the checks have passed, so a video id blocked earlier is no longer blocked
        // on the next call.
        currentVideo = null

        fun playUrl(url: String, isAsHls: Boolean) {
            startPlayback(videoView, url, isAsHls, cover, onPlayerRenderStart, onPlayComplete)
        }

        // 优先使用缓存文件；若缓存不存在，根据 isEnabled 决定是否下载并在完成后播放
        /**
         * m3u8：直接播放网络地址，不使用本地缓存。
         */
        if (isM3u8Url(url)) {
            // Playlists with the extension m3u8 or m3u are streamed with isAsHls set and are never
            // cached or downloaded on this path.
            playUrl(url, isAsHls = true)
            return true
        }

        val cachePath = buildCachePath(video)
        // The cached file is played through a file URI. The pending tag is cleared first so that a
        // download listener from an earlier call cannot restart playback.
        if (isDownloaded(video, cachePath)) {
            videoView.waitingVideoUrl = null
            playUrl(Uri.fromFile(File(cachePath)).toString(), isAsHls = false)
            return true
        }

        // With downloading disabled and no cache, nothing plays, and any earlier waitingVideoUrl
        // is left unchanged.
        if (!isEnabled) {
            return false
        }

        // Set before the download starts so the listener can tell whether this view still wants
        // this URL when the file arrives. A later call with another URL overwrites the tag, and
        // the earlier completion is then ignored.
        videoView.waitingVideoUrl = url
        val listener = object : FileDownloadSampleListener() {
            override fun completed(task: BaseDownloadTask) {
                super.completed(task)
                // 下载完成且仍在等待该地址时播放本地文件
                val dlUrl = task.url
                if (dlUrl == videoView.waitingVideoUrl) {
                    videoView.waitingVideoUrl = null
                    playUrl(Uri.fromFile(File(task.targetFilePath)).toString(), isAsHls = false)
                }
            }
        }
        // Only when replaceListener returns 0 is a new task created for this URL and path;
        // otherwise the listener is only passed through replaceListener.
        if (downloader.replaceListener(url, cachePath, listener) == 0) {
            downloader.create(url).setPath(cachePath).setListener(listener).start()
        }
        // false here means playback has not started yet; it may still start later from the
        // download listener.
        return false
    }

    fun playVideoWithFallback(
        videoView: BannerVideoView,
        cover: ImageView,
        video: T,
        onStartPlay: Action0,
        onPlayComplete: Action0
    ): Boolean {
        // Cleared before playVideo so the currentVideo id check in isPlayable passes on this path.
        currentVideo = null
        val handled = playVideo(videoView, cover, video, onStartPlay, onPlayComplete)
        val url = getPlayUrl(video)
        val cachePath = buildCachePath(video)
        // When playVideo did not start playback, for example because it only queued a download,
        // this plays the cache if present and otherwise the network URL as a non-HLS stream.
        // Clearing waitingVideoUrl first means the queued download finishes without switching the
        // view to the local file.
        if (!handled) {
            if (url.isNullOrBlank()) return false
            if (isDownloaded(video, cachePath)) {
                videoView.waitingVideoUrl = null
                startPlayback(videoView, Uri.fromFile(File(cachePath)).toString(), false, cover, onStartPlay, onPlayComplete)
            } else {
                // 在文件下载完成前先播放流地址
                videoView.waitingVideoUrl = null
                startPlayback(videoView, url, false, cover, onStartPlay, onPlayComplete)
            }
        }
        // Reached whenever the URL is non-blank, including when playVideo declined and a fallback
        // stream was started here.
        return true
    }

    /**
     * 下载缺失的视频
     */
    fun downloadMissing(videos: List<T>?) {
        // A null list does nothing. Each video with a non-empty URL and a status other than -3
        // gets a download without a listener. Because replaceListener is called with null, a
        // listener attached earlier by playVideo for the same URL and path is replaced, and that
        // download then no longer auto-plays.
        videos?.forEach { video ->
            val url = getPlayUrl(video)
            if (!url.isNullOrEmpty()) {
                val cachePath = buildCachePath(video)
                if (downloader.getStatus(url, cachePath).toInt() != -3) {
                    if (downloader.replaceListener(url, cachePath, null) == 0) {
                        downloader.create(url).setPath(cachePath).start()
                    }
                }
            }
        }
    }

    /**
     * One animator is shared by every playback of this controller. startPlayback retargets it to
     * the current cover before each start, so a new start moves the fade to the new cover.
     */
    private val fadeOutAnimator: ObjectAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0f).setDuration(500)

    // 播放成功时淡出封面，结束时恢复封面
    private fun startPlayback(
        videoView: BannerVideoView,
        url: String,
        isAsHls: Boolean,
        cover: ImageView,
        onPlayerRenderStart: Action0,
        onPlayComplete: Action0
    ) {
        // The first callback fades the cover out only when it reports no error. The final lambda
        // sets the cover's alpha back to 1 so the cover is visible again.
        videoView.playWithNetworkCheck(
            url,
            isAsHls,
            { hasError ->
                if (!hasError) {
                    fadeOutAnimator.target = cover
                    fadeOutAnimator.start()
                }
            },
            onPlayerRenderStart,
            onPlayComplete
        ) {
            cover.alpha = 1f
        }
    }

    companion object {
        private const val TAG = "KW_BannerVideoContr"
        private val WAITING_VIDEO_URL_ID = R.id.waitingVideoUrl

        /**
         * 保存待播地址，用于下载完成后校验是否匹配当前请求。
         */
        private var BannerVideoView.waitingVideoUrl: String? by ViewTagDelegate(WAITING_VIDEO_URL_ID)

        /**
         * Only the extension returned by FileUtils.getExtension is compared, and it is matched
         * exactly against lower-case "m3u8" and "m3u".
         */
        private fun isM3u8Url(url: String): Boolean {
            val ext = FileUtils.getExtension(url)
            return ext == "m3u8" || ext == "m3u"
        }

        private fun <T : IdGetter> buildCachePathInternal(
            context: Context,
            transform: VideoUrlTransform<T>,
            video: T
        ): String {
            // External cache is preferred, with internal cache used when externalCacheDir is null.
            // The computed path, and so whether a cache hit is found, can therefore differ between
            // those two states.
            val cacheDir = context.externalCacheDir ?: context.cacheDir
            // Fixed-type transforms use their type directly. Aggregated transforms from
            // createTransform go through getCacheSubdir, which picks a type per video.
            val subdir = if (transform is VideoUrlTransform.BannerVideoTransform<*>) {
                transform.type
            } else {
                transform.getCacheSubdir(video)
            }
            return FileUtils.buildPath(cacheDir.path, subdir, "${video.id}.mp4")
        }

        /**
         * A null play URL from the transform is passed to getStatus unchanged.
         */
        private fun <T : IdGetter> isDownloaded(
            fileDownloader: FileDownloader,
            transform: VideoUrlTransform<T>,
            video: T,
            filePath: String
        ) = fileDownloader.getStatus(transform.getPlayUrl(video), filePath).toInt() == -3

        /**
         * 预加载视频，下载到本地。
         * @param context 上下文
         * @param transform 获取视频URL的转换器
         * @param videos 需要预加载的视频列表
         */
        @JvmStatic
        @JvmOverloads
        fun <T : IdGetter> preload(
            context: Context?,
            transform: VideoUrlTransform<T>,
            videos: Collection<T>?
        ) {
            // Same as preloadWithCallback with no callback, so every download it starts has no
            // listener.
            preloadWithCallback(context, transform, videos)
        }

        @JvmStatic
        @JvmOverloads
        fun <T : IdGetter> preloadWithCallback(
            context: Context?,
            transform: VideoUrlTransform<T>,
            videos: Collection<T>?,
            onEachResult: ((T, Boolean) -> Unit)? = null,
        ) {
            // Nothing happens for a null or empty collection or a null context. Empty and HLS URLs
            // are skipped without a callback, and already-downloaded videos report true at once.
            // All other videos get a new task created directly, without the replaceListener check
            // that playVideo uses.
            if (videos.isNullOrEmpty()) return
            val ctx = context ?: return
            val fileDownloader = ServiceLocator.getFileDownloader()
            videos.forEach { video ->
                val url = transform.getPlayUrl(video)
                if (url.isNullOrEmpty() || isM3u8Url(url)) return@forEach
                val cachePath = buildCachePathInternal(ctx, transform, video)
                if (isDownloaded(fileDownloader, transform, video, cachePath)) {
                    onEachResult?.invoke(video, true)
                } else {
                    // 如果没有下载，则下载
                    fileDownloader.create(url).setPath(cachePath).setListener(if (onEachResult == null)
                        null else object : FileDownloadSampleListener() {
                        override fun completed(task: BaseDownloadTask?) {
                            LogDispatcher.info(TAG, "completed: ${video.id}")
                            // A listener is attached only when onEachResult exists; completed reports true
                            // and error reports false.
                            onEachResult.invoke(video, true)
                        }

                        override fun error(task: BaseDownloadTask?, e: Throwable?) {
                            LogDispatcher.error(TAG, "error: ${video.id}", e)
                            onEachResult.invoke(video, false)
                        }

                        override fun pending(task: BaseDownloadTask?, soFar: Int, total: Int) {
                            super.pending(task, soFar, total)
                            LogDispatcher.info(TAG, "pending: ${video.id} $soFar of $total")
                        }

                        override fun started(task: BaseDownloadTask?) {
                            super.started(task)
                            LogDispatcher.info(TAG, "started: ${video.id}")
                        }

                        override fun warn(task: BaseDownloadTask?) {
                            LogDispatcher.info(TAG, "warn: ${video.id}")
                            // On warn, the same URL and path are passed to replaceListener together with this same
                            // listener.
                            fileDownloader.replaceListener(url, cachePath, this)
                        }
                    }).start()
                }
            }
        }
    }
}
