/*
 * Resolves a `VideoDetailInfo` into a `VideoDownloadInfo` that is ready to download.
 * `createDownloadInfo` picks one of two paths. Items with `source_id` 3 go through
 * `pickSohuDownloadInfo`, which picks the best server source and hands it to
 * `AriaVideoDownloader`. All other items go through `prepareDownloadInfo`: fetch the play address,
 * validate it, resolve it through `fetchRealUrl`, validate again, then `fillDownloadInfo` sets the
 * directory, URL and file name. Failures surface as exceptions (IllegalStateException,
 * IllegalArgumentException, NullPointerException, DataParseException or IOException), never as a
 * null result.
 */
package com.torleren.util.videoDownloadHelp

import android.content.Context
import android.os.Build
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.awaitContent
import com.torleren.util.FileUtils
import com.torleren.retrofitUtil.exception.DataParseException
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject
import ru.gildor.coroutines.okhttp.await
import java.io.IOException
import java.util.UUID

object VideoDownloadResolver {

    /**
     * Playlist extensions, compared by exact string equality. `validatePlayUrl` rejects them,
     * while the `source_id` 3 path uses them to choose the playlist flag.
     */
    private val M3U_TYPES = arrayOf("m3u8", "m3u")

    /**
     * `check` throws IllegalStateException for a null or blank URL, and `require` throws
     * IllegalArgumentException when the extension equals either playlist type. The returned value
     * is the same URL, now known to be non-null.
     */
    private fun validatePlayUrl(downloadUrl: String?): String {
        check(!downloadUrl.isNullOrBlank()) {
            "视频下载地址不可用"
        }
        val extension = FileUtils.getExtension(downloadUrl)
        M3U_TYPES.forEach {
            require(it != extension) {
                "要下载的视频类型不支持：$extension"
            }
        }
        return downloadUrl
    }

    // A text response carries the real address as JSON under data.l
    @Throws(IOException::class)
    private suspend fun fetchRealUrl(downloadUrl: String): String =
        ServiceLocator.getOkHttpClient().newCall(Request.Builder().url(downloadUrl).build())
            .await().use {
                // Only a Content-Type starting with "text/" has its body read. Any other type
                // returns the original URL unread, and `use` closes the response on every path.
                if (it.header("Content-Type")?.startsWith("text/") == true) {
                    val body = it.body?.string()
                    if (body != null) {
                        // The JSON is cut from the first '{' to the last '}' so surrounding text
                        // is dropped, for example `cb({...})` becomes `{...}`.
                        val indexOf = body.indexOf('{')
                        val lastIndexOf = body.lastIndexOf('}')
                        if (indexOf >= 0 && lastIndexOf >= 0) {
                            val json = body.substring(indexOf, lastIndexOf + 1)
                            try {
                                return JSONObject(json).getJSONObject("data").getString("l")
                            } catch (e: JSONException) {
                                // A missing `data` or `l` key, or malformed JSON, becomes a
                                // DataParseException. A text body without braces falls through and
                                // returns the original URL.
                                throw DataParseException(e)
                            }
                        }
                    }
                }
                return downloadUrl
            }

    private suspend fun pickSohuDownloadInfo(detailInfo: VideoDetailInfo): VideoDownloadInfo {
        // Each call sends a fresh random UUID, and the OS string is built like "Android13".
        val sources = ServiceLocator.getVideoApi().getPlayUrl(
            detailInfo.id, "${detailInfo.url}", "Android" + Build.VERSION.RELEASE,
            UUID.randomUUID().toString()
        ).awaitContent()
        // Null entries are dropped and the highest `versionCode` wins. An empty list becomes a
        // NullPointerException with a user-facing message.
        val info = sources.filterNotNull().maxByOrNull { it.versionCode }
            ?: throw NullPointerException("服务器未返回该视频下载信息")
        // An empty download URL means the server refused, so its message is rethrown as the error.
        if (info.downloadUrl.isNullOrEmpty()) {
            throw IllegalArgumentException(info.message)
        }
        val m3u8Url = info.m3u8PlayUrl ?: throw NullPointerException("服务器未返回该视频下载信息")
        // This path never calls `validatePlayUrl`, so playlists are allowed here and are flagged
        // with true when the extension is m3u8 or m3u.
        return if (M3U_TYPES.contains(FileUtils.getExtension(m3u8Url))) {
            AriaVideoDownloader.createDownloadInfo(detailInfo, info, true)
        } else AriaVideoDownloader.createDownloadInfo(detailInfo, info, false)
    }

    @Throws(IOException::class)
    private suspend fun prepareDownloadInfo(
        context: Context,
        downloadInfo: VideoDownloadInfo
    ): VideoDownloadInfo {
        // Precondition: `createDownloadInfo` sets `videoDetailInfo` before calling, otherwise this
        // throws.
        val videoDetailInfo = downloadInfo.videoDetailInfo!!
        val videoAndDownloadInfo =
            ServiceLocator.getVideoApi().getVideoDownloadInfo(videoDetailInfo.id).awaitContent()

        // Validated twice because the resolved address from `fetchRealUrl` may be a playlist even
        // when the API's play address is not.
        val playUrl = validatePlayUrl(videoAndDownloadInfo.play)
        var url = validatePlayUrl(fetchRealUrl(playUrl))

        return fillDownloadInfo(context, downloadInfo, videoAndDownloadInfo.info, url)
    }

    private fun fillDownloadInfo(
        context: Context,
        downloadInfo: VideoDownloadInfo,
        detailInfo: VideoDetailInfo?,
        url: String
    ): VideoDownloadInfo =
        downloadInfo.apply {
            // Server-supplied details replace the stored ones when present. If neither exists,
            // IllegalArgumentException is thrown before any field is set.
            if (detailInfo != null) this.videoDetailInfo = detailInfo
            val videoDetailInfo = detailInfo ?: this.videoDetailInfo
            if (videoDetailInfo == null) throw IllegalArgumentException("下载信息中无法找到视频详情信息")
            fileSaveDir = VideoDownloadUtil.getDownloadPath(context, videoDetailInfo)
            this.downloadUrl = url
            val extension = FileUtils.getExtension(this.downloadUrl!!)
            // The file name is always "1" plus the URL's extension, e.g. ".../a.mp4" gives "1.mp4"
            // and no extension gives "1". Files stay distinct only through the per-video directory
            // from `getDownloadPath`.
            mediaFile = "1" + if (extension.isEmpty()) "" else ".$extension"
        }


    @Throws(IOException::class)
    suspend fun createDownloadInfo(
        context: Context,
        videoDetailInfo: VideoDetailInfo
    ): VideoDownloadInfo {
        // Source 3 skips `fetchRealUrl` and `fillDownloadInfo` entirely; its result comes wholly
        // from `AriaVideoDownloader`.
        return if (videoDetailInfo.source_id == 3) pickSohuDownloadInfo(videoDetailInfo)
        else VideoDownloadInfo().apply {
            this.videoDetailInfo = videoDetailInfo
        }.run {
            prepareDownloadInfo(context, this)
        }
    }
}
