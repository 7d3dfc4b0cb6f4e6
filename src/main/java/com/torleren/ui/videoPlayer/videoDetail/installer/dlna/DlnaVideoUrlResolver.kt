/*
 * Supplies DLNA playback for a VideoDetailInfo: the play URL is picked from the item's resolutions
 * using the resolution setting stored in DefaultSharedPreferences, and the media type is a fixed
 * constant.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer.dlna

import android.content.Context
import android.content.Intent
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.module.DefaultSharedPreferences
import com.torleren.services.dlna.DlnaMediaService

/**
 * DLNA 播放地址处理器
 *
 * 根据当前用户选择的地址选项，给出对应分辨率的地址。
 * @see DlnaResolutionPresenterInfo
 * @see com.torleren.ui.videoPlayer.viewModel.DlnaViewModel.presenterInfo
 * @see SohuFloatWindowInterfaceDlnaLauncherFragment
 */
class DlnaVideoUrlResolver : DlnaMediaService.PlaybackPresenter<VideoDetailInfo> {
    override suspend fun resolvePlayUrl(context: Context, intent: Intent, playable: VideoDetailInfo): String? = playable.run {
        var videoUrl = video_url ?: VideoResolution()
        // findMatchResolutionDefine yields something that is invoked with the same
        // VideoResolution, which is empty when video_url is null; a null result becomes an empty
        // string, so this never returns null.
        VideoResolutionDefine.findMatchResolutionDefine(videoUrl, DefaultSharedPreferences(context).videoResolutionDefine)(videoUrl) ?: ""
    }

    override fun getMediaType(playableDetail: VideoDetailInfo) = 102
}
