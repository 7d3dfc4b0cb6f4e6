package com.torleren.bean.video

import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.video.SohuVideoDownloadInfo.Companion.DEFINITION_HIGH
import com.torleren.bean.video.SohuVideoDownloadInfo.Companion.DEFINITION_ORIGINAL
import com.torleren.bean.video.SohuVideoDownloadInfo.Companion.DEFINITION_SUPER
import com.torleren.bean.video.SohuVideoDownloadInfo.Companion.DEFINITION_UNDEFINED

/**
 * The resolution of a download saved before definitions were stored, read from its Sohu
 * definition level.
 */
object VideoResolutionHelper {
    fun hasResolution(info: VideoDownloadInfo): Boolean = info.sohuVideoResolution > DEFINITION_UNDEFINED

    fun getResolutionDefine(info: VideoDownloadInfo): VideoResolutionDefine = when (info.sohuVideoResolution) {
        DEFINITION_ORIGINAL -> VideoResolutionDefine.ORIGINAL
        DEFINITION_SUPER -> VideoResolutionDefine.V1080
        DEFINITION_HIGH -> VideoResolutionDefine.V720
        else -> VideoResolutionDefine.V480
    }
}
