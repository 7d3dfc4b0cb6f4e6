/*
 * Specializes DetailViewModel for live details over a VideoDataSource of LiveDetailInfo, adding no
 * members of its own.
 */
package com.torleren.ui.videoPlayer.liveDetail.livedata

import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.ui.videoPlayer.livedata.VideoDataSource

class LiveViewModel(dataSource: VideoDataSource<LiveDetailInfo>) :
    DetailViewModel<VideoDataSource<LiveDetailInfo>, LiveDetailInfo>(dataSource)
