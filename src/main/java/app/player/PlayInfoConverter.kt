/*
 * Builds the play configuration for a video and prefers a completed download over network URLs.
 * Without a completed download, it plays the server resolution set at the resolution matching the
 * user's saved preference. With one, it times the local resolution lookup for a verbose log and
 * writes the local file path into that single resolution slot. Both paths start playback at
 * position 0.
 */
package app.player

import android.content.Context
import app.video.VideoSourceUtils
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig
import com.torleren.util.LogDispatcher
import com.torleren.util.videoDownloadHelp.VideoDownloadHelper
import java.io.File
import java.text.DecimalFormat

object PlayInfoConverter {
    private val TAG = "KW_PlayInfoConverter"
    private val downloadManager: VideoDownloadHelper = ServiceLocator.videoDownloadHelper

    fun convert(context: Context, videoInfo: VideoDetailInfo): VideoResolutionPlayConfig? {
        val videoDownloadInfo = downloadManager.findDownloadInfo(videoInfo)
        return if (videoDownloadInfo == null || !VideoSourceUtils.isDownloadComplete(videoDownloadInfo)) {
            // Returns null when there is neither a completed download nor a video_url.
            val url = videoInfo.video_url ?: return null
            val defaultResolution = VideoResolutionDefine.findMatchResolutionDefine(url, DefaultSharedPreferences(context).videoResolutionDefine)
            VideoResolutionPlayConfig(
                videoResolution = url,
                resolutionDefine = defaultResolution,
                position = 0
            )
        } else {
            val time = System.nanoTime()
            val localResolution = VideoSourceUtils.getLocalResolution(videoDownloadInfo)
            val count = System.nanoTime() - time

            // Below 1,000,000 ns the time is logged as grouped whole nanoseconds, e.g. 845,210 ns.
            // Otherwise it is logged as milliseconds with up to three decimals, e.g. 2,500,000 ns
            // becomes 2.5 ms.
            if (count < 1000000L) {
                val df = DecimalFormat()
                df.applyPattern(",###")
                LogDispatcher.verbose(TAG, "countTime: ${df.format(count)} ns.")
            } else {
                val df = DecimalFormat()
                df.applyPattern(",###.###")
                LogDispatcher.verbose(TAG, "countTime: ${df.format(count / 1E06F)} ms.")
            }

            // With no server URLs, an empty VideoResolution is the base, so only the local slot
            // gets filled.
            val oldUrl = videoInfo.video_url ?: VideoResolution()
            // 转换为本地播放地址
            val newUrl = "${videoDownloadInfo.fileSaveDir}${File.separatorChar}${videoDownloadInfo.mediaFile}"
            // Only the slot equal to localResolution gets the file path; the others keep the
            // server URLs, and localOfflineResolutionDefine records which slot is local. If
            // localResolution matches none of the four slots, no URL changes.
            val newVideoResolution = oldUrl.copy(
                original = if (localResolution == VideoResolutionDefine.ORIGINAL) newUrl else oldUrl.original,
                v1080 = if (localResolution == VideoResolutionDefine.V1080) newUrl else oldUrl.v1080,
                v720 = if (localResolution == VideoResolutionDefine.V720) newUrl else oldUrl.v720,
                v480 = if (localResolution == VideoResolutionDefine.V480) newUrl else oldUrl.v480,
                localOfflineResolutionDefine = localResolution
            )
            VideoResolutionPlayConfig(
                videoResolution = newVideoResolution,
                resolutionDefine = localResolution,
                position = 0
            )
        }
    }
}
