/*
 * Contract for video detail sources: they publish results through liveData, fill it via suspend
 * loadData, and read input from an Intent.
 */
package com.torleren.ui.videoPlayer.livedata

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.torleren.bean.video.BaseVideoDetailInfo

/** 视频基础数据源接口 */
interface VideoDataSource<VideoInfo> where VideoInfo : BaseVideoDetailInfo, VideoInfo: Parcelable {

    val liveData: LiveData<VideoInfo>

    suspend fun loadData()

    fun handleIntent(intent: Intent)
}
