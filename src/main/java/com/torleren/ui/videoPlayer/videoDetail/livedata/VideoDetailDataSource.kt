/*
 * Extends the video data source with a suspending favorite toggle that returns a network result of
 * Boolean.
 */
package com.torleren.ui.videoPlayer.videoDetail.livedata

import com.torleren.bean.result.NetResult
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.videoPlayer.livedata.VideoDataSource

interface VideoDetailDataSource : VideoDataSource<VideoDetailInfo> {

    suspend fun toggleFavorite(): NetResult<Boolean>
}
