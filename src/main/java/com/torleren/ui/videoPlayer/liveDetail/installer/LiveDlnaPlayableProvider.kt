/*
 * Supplies the DLNA media service with live-detail playback data: the play URL comes straight from
 * VideoSourceUtils.getPlayUrl, ignoring the context and intent, and every item reports media type
 * 102.
 */
package com.torleren.ui.videoPlayer.liveDetail.installer

import android.content.Context
import android.content.Intent
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.services.dlna.DlnaMediaService
import app.video.VideoSourceUtils

class LiveDlnaPlayableProvider : DlnaMediaService.PlaybackPresenter<LiveDetailInfo> {
    override suspend fun resolvePlayUrl(context: Context, intent: Intent, playable: LiveDetailInfo): String? =
            VideoSourceUtils.getPlayUrl(playable)

    override fun getMediaType(playableDetail: LiveDetailInfo): Int {
        return 102
    }
}
