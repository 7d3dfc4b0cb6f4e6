/*
 * Turns download results for one video into a Flow. One observer is registered on three LiveData
 * sources and passes on only events for this video. It also sends the stored download info once,
 * after its state is refreshed. The flow closes itself on the first SUCCESS; awaitClose then
 * removes the observer from all three sources.
 */
package com.torleren.util.videoDownloadHelp

import android.content.Context
import androidx.lifecycle.Observer
import com.liulishuo.filedownloader.FileDownloader
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.event.VideoDownloadResultEvent
import com.torleren.bean.video.VideoDetailInfo
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 视频下载辅助类。
 */
class VideoDownloadHelper(
    context: Context,
    fileDownloader: FileDownloader
) : VideoDownloadManager(context, fileDownloader) {

    /**
     * 监听下载结果
     * @param video [VideoDetailInfo]
     */
    suspend fun observeDownloadResult(video: VideoDetailInfo): Flow<VideoDownloadResultEvent> {

        return callbackFlow<VideoDownloadResultEvent> {

            // A single observer instance is shared by all three sources, so awaitClose can remove
            // it by the same reference. Its callback cannot suspend, which is why onDownloadEvent
            // uses trySend.
            val observer = Observer<VideoDownloadResultEvent> { event -> onDownloadEvent(video, event) }

            // LiveData requires observeForever on the main thread. A source that already holds a
            // value delivers it immediately, so an earlier event may arrive before the lookup
            // below.
            resultLiveData.observeForever(observer)
            VideoDownloadTracker.getResultLiveData().observeForever(observer)
            VideoFileDownloadListener.resultLiveData.observeForever(observer)

            launch {
                // 刷新完再回调
                findDownloadInfo(video)?.let { result ->
                    refreshDownloadState(result)

                    val event = VideoDownloadResultEvent(result)
                    send(event)

                    if (event.state == VideoDownloadState.SUCCESS) {
                        // 回调需要主动关闭
                        close()
                    }
                }
            }

            // Runs on close or on cancellation by the collector. Without it, the forever observers
            // would keep this producer referenced.
            awaitClose {
                resultLiveData.removeObserver(observer)
                VideoDownloadTracker.getResultLiveData().removeObserver(observer)
                VideoFileDownloadListener.resultLiveData.removeObserver(observer)
            }

        }

    }

    private fun ProducerScope<VideoDownloadResultEvent>.onDownloadEvent(video: VideoDetailInfo, event: VideoDownloadResultEvent) {
        // isClosedForSend drops events that arrive after a SUCCESS close, because the callbacks
        // keep firing until awaitClose removes the observer.
        if (isClosedForSend || event.videoId != video.id) return

        trySend(event)

        if (event.state == VideoDownloadState.SUCCESS) {
            // 回调需要主动关闭
            close()
        }
    }

}
