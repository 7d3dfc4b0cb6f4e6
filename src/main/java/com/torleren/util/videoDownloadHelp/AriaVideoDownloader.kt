/*
 * Builds Aria download tasks for videos, either as plain downloads or as HLS (m3u8)
 * video-on-demand tasks, and then controls them by their Aria id. createDownloadInfo creates a
 * task without starting it and returns a VideoDownloadInfo that holds the task's id. stopTask,
 * deleteRecord and resumeTask later pass that id back to the shared receiver. All progress and
 * state callbacks go to VideoDownloadTracker, which this object registers once, when it is first
 * used.
 */
package com.torleren.util.videoDownloadHelp

import android.webkit.URLUtil

import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.processor.IBandWidthUrlConverter
import com.arialyy.aria.core.processor.IKeyUrlConverter
import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.arialyy.aria.util.ALog
import com.torleren.base.app.EsApplication
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.video.SohuVideoDownloadInfo
import com.torleren.bean.video.VideoDetailInfo

import java.io.File

/**
 * Describe:使用aria下载器下载
 */
object AriaVideoDownloader {

    private const val TAG = "KW_AriaDownloader"

    //下载回调
    private val downloadReceiver: DownloadReceiver

    /**
     * Runs on first access of the object: Aria is bound to the application, downloads are limited
     * to one thread, and the tracker's receiver is registered so its callbacks start arriving.
     */
    init {
        Aria.download(EsApplication.getEsInstance())
        Aria.get(EsApplication.getEsInstance()).downloadConfig.threadNum = 1
        downloadReceiver = Aria.download(VideoDownloadTracker)
        downloadReceiver.register()
    }

    /**
     * Replaces Aria's default URL handling with the converters below, and the total size from the
     * download info becomes the task's file size; m3u8PlayUrl must be non-null or the !! throws.
     */
    private fun createM3u8Option(downloadInfo: SohuVideoDownloadInfo): M3U8VodOption {
        return M3U8VodOption()
            .setBandWidth(200_000)
            .setUseDefConvert(false)//不使用默认转换，改用下面的转换器
            .setVodTsUrlConvert(TsUrlConverter())
            .setKeyUrlConverter(KeyUrlConverter())
            .setFileSize(downloadInfo.getTotalSize())
            .setBandWidthUrlConverter(BandWidthUrlConverter(downloadInfo.m3u8PlayUrl!!)) as M3U8VodOption
    }
  class TsUrlConverter : IVodTsUrlConverter {
        override fun convert(m3u8Url: String, tsUrls: MutableList<String>): MutableList<String> {
            val domainIndex = m3u8Url.lastIndexOf("/") + 1//截取到最后一个斜杠(含)
            val domain = m3u8Url.substring(0, domainIndex)
            val newTsUrl: MutableList<String> = ArrayList(tsUrls.size)
            tsUrls.forEach {
                var newUrl = it
                // Entries that are already absolute http or https URLs are kept as they are.
                if (!URLUtil.isHttpUrl(newUrl) && !URLUtil.isHttpsUrl(newUrl)) {
                    newUrl = domain + newUrl//跟域名拼起来
                }
                newTsUrl.add(newUrl)
            }

            return newTsUrl

        }
    }

    /**
     * 将带宽地址与外部传入的m3u8地址所在目录拼接。
     * 这里我们域名从外面传过来。
     */
    class BandWidthUrlConverter(private val url: String) : IBandWidthUrlConverter {
        override fun convert(m3u8Url: String, bandWidthUrl: String?): String {
            val domainIndex = url.lastIndexOf("/")
            return if (bandWidthUrl == null || bandWidthUrl.isBlank()) {
                url.substring(0, domainIndex + 1 )
            } else {
                url.substring(0, domainIndex + 1) + bandWidthUrl
            }
        }
    }
    class KeyUrlConverter : IKeyUrlConverter {
        override fun convert(m3u8Url: String, tsListUrl: String?, keyUrl: String?): String? {
            ALog.d(TAG, "convertUrl....")
            return null
        }

    }

    /**
     * 根据后台解析信息，创建[VideoDownloadInfo]
     *
     * @param detailInfo 需要下载的视频信息
     * @param downloadInfo 根据视频信息，请求后台解析下载地址得到的数据
     * @param isM3u8Task 是否是M3u8格式的任务
     */
    fun createDownloadInfo(detailInfo: VideoDetailInfo, downloadInfo: SohuVideoDownloadInfo, isM3u8Task: Boolean): VideoDownloadInfo {
        val saveDirPath = VideoDownloadUtil.getDownloadPath(EsApplication.getEsInstance(), detailInfo)

        File(saveDirPath).mkdirs()
        // The file name is always 1.mp4, and mediaFile below repeats that name; only the directory
        // from getDownloadPath differs between videos.
        val filePath = saveDirPath + File.separatorChar + 1 +".mp4"
        //文件路径可能重复，所以这里使用ignoreFilePathOccupy
        var builderTarget = Aria.download(VideoDownloadTracker).load(downloadInfo.m3u8PlayUrl).setFilePath(filePath).ignoreFilePathOccupy()
        if (isM3u8Task) {
            builderTarget = builderTarget.m3u8VodOption(createM3u8Option(downloadInfo))
        }
        val info = VideoDownloadInfo()
        info.videoDetailInfo = detailInfo
        info.ariaDownloadId = builderTarget.create()//创建但是不下载数据
        info.downloadUrl = downloadInfo.m3u8PlayUrl
        info.fileSaveDir = saveDirPath
        info.mediaFile = "1.mp4"
        // For m3u8 tasks this is the total size passed to setFileSize in createM3u8Option.
        info.fileLength = builderTarget.entity.fileSize
        info.state = VideoDownloadState.WAITING
        return info
    }

    /**
     * 停止下载任务
     */
    fun stopTask(downloadInfo: VideoDownloadInfo) {
        downloadReceiver.load(downloadInfo.ariaDownloadId).stop()
    }

    /**
     * 删除任务记录
     */
    fun deleteRecord(downloadInfo: VideoDownloadInfo) {
        downloadReceiver.load(downloadInfo.ariaDownloadId).removeRecord()
    }

    /**
     * 任务是否已创建(ariaDownloadId不小于0)
     */
    fun isTaskCreated(downloadInfo: VideoDownloadInfo):Boolean{
        return downloadInfo.ariaDownloadId>=0
    }

    /**
     * 恢复下载任务
     */
    fun resumeTask(downloadInfo: VideoDownloadInfo): Boolean {
        // A negative id means no Aria task exists, so nothing is resumed and false is returned to
        // the caller.
        return if (isTaskCreated(downloadInfo)){
            downloadReceiver.load(downloadInfo.ariaDownloadId).resume()
            true
        } else {
            false
        }
    }
}
