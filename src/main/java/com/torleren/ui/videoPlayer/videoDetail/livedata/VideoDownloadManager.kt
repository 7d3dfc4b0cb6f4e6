/*
 * Handles offline download of a video's detail info through the shared download helper.
 * startDownload refuses any video whose payType is not 0. When the helper has no record of the
 * video, it builds and starts a new download. Otherwise it refreshes the record's state and turns
 * that state into a result: either an error carrying a localized message, or a route to the
 * offline videos page. observeProgress wraps the helper's result events so each one becomes a pair
 * of download state and completed fraction.
 */
package com.torleren.ui.videoPlayer.videoDetail.livedata

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.event.VideoDownloadResultEvent
import com.torleren.bean.result.LocalResult
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_video.R
import com.torleren.util.videoDownloadHelp.VideoDownloadHelper
import com.torleren.util.videoDownloadHelp.VideoDownloadResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoDownloadManager {

    /**
     * Fetched once for each manager, and every public method goes through this same helper.
     */
    private val repository: VideoDownloadHelper = ServiceLocator.videoDownloadHelper()

    /**
     * 下载视频
     */
    suspend fun downloadVideo(context: Context, videoDetailInfo: VideoDetailInfo): LocalResult<VideoDownloadInfo> {
        // Any exception thrown while building the info or starting the download comes back as an
        // Error result instead of being thrown.
        return try {
            // The info object that was started and cached is the same one returned in Success.
            VideoDownloadResolver.createDownloadInfo(context, videoDetailInfo).let {
                repository.startAndCache(it)
                LocalResult.Success(it)
            }
        } catch (e: Exception) {
            LocalResult.Error(e)
        }
    }

    /**
     * 处理下载逻辑
     */
    suspend fun startDownload(context: Context, detailInfo: VideoDetailInfo): LocalResult<VideoDownloadInfo> {
        // Paid videos are refused before the helper is queried, so no record is looked up or
        // created for them.
        if (detailInfo.payType != 0) {
            //只下载免费视频
            return LocalResult.Error(
                IllegalArgumentException(context.getString(R.string.toast_download_refuse)))
        }
        // A null result means the video was never downloaded or cached, so a fresh download is
        // started.
        val downloadInfo = repository.findDownloadInfo(detailInfo)
        // 未下载（同时也未缓存）
        if (downloadInfo == null) {
            return downloadVideo(context, detailInfo)
        }
        // The state is refreshed before it is read, so the when below works on the current state
        // and not the stored one.
        repository.refreshDownloadState(downloadInfo)
        return when (downloadInfo.state) {
            // A record with no state is sent to the offline videos page with the video id, the
            // same route used for failed or cancelled downloads.
            null -> LocalResult.ARouter(ARouter.getInstance().build("/local/offlineVideos")
                .withInt("id", detailInfo.id))

            // Queued, in-progress and finished downloads each give an Error with its own localized
            // message and start nothing.
            VideoDownloadState.WAITING -> LocalResult.Error(IllegalArgumentException(context.getString(R.string.toast_videoDetail_download_waitAddress)))//队列中，不做操作
            VideoDownloadState.STARTED,
            VideoDownloadState.LOADING -> LocalResult.Error(IllegalArgumentException(context.getString(R.string.toast_videoDetail_download_aDownloading)))//下载中，不做操作

            // Failed or cancelled downloads are not restarted here; the user is routed to the
            // offline videos page instead.
            VideoDownloadState.FAILURE,
            VideoDownloadState.CANCELLED ->
                LocalResult.ARouter(ARouter.getInstance().build("/local/offlineVideos")
                    .withInt("id", detailInfo.id))
            //下载失败，跳转离线视频页

            VideoDownloadState.SUCCESS -> LocalResult.Error(
                IllegalArgumentException(context.getString(R.string.toast_videoDetail_download_aFinishVideo)))//下载成功，不做操作

            else -> LocalResult.Error(IllegalArgumentException())
        }
    }

    /**
     * 观察下载结果
     */
    suspend fun observeProgress(video: VideoDetailInfo): Flow<Pair<VideoDownloadState?, Float>> =
        ProgressFlow(repository.observeDownloadResult(video))

    /**
     * Stays cold: each collect call collects the wrapped helper flow once and maps every event as
     * it arrives.
     */
    private class ProgressFlow(private val flow: Flow<VideoDownloadResultEvent>) :
        Flow<Pair<VideoDownloadState?, Float>> {
        @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
        override suspend fun collect(collector: FlowCollector<Pair<VideoDownloadState?, Float>>) {
            flow.collect(ProgressCollector(collector))
        }

        private class ProgressCollector(private val collector: FlowCollector<Pair<VideoDownloadState?, Float>>) :
            FlowCollector<VideoDownloadResultEvent> {
            override suspend fun emit(value: VideoDownloadResultEvent) {
                // The fraction is progress divided by file length; for example, 512 of 1024 gives
                // 0.5.
                var percent = value.progress.toFloat() / value.fileLength
                // Overshoot is capped below 1, so 1536 of 1024 (1.5) is emitted as 0.999.
                if (percent > 1f) {
                    // 进度超过 1 时按 0.999 处理
                    percent = 0.999f
                }
                // The event's state is passed on unchanged and may be null.
                collector.emit(Pair(value.state, percent))
            }
        }
    }
}
