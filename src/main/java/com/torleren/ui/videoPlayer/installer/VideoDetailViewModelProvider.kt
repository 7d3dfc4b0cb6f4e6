/*
 * Describes a video host that also owns a ViewModelStore and a DetailViewModel. The provider store
 * producers and viewModelsWithFactory use this to scope ViewModels to the host rather than to an
 * activity or fragment.
 */
package com.torleren.ui.videoPlayer.installer

import android.os.Parcelable
import androidx.lifecycle.ViewModelStore
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.livedata.DetailViewModel

interface VideoDetailViewModelProvider<VideoInfo> : VideoInstallerHostInterface<VideoInfo>
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {
    /**
     * 宿主提供给VM使用的[ViewModelStore]
     */
    val viewModelStore: ViewModelStore

    /**
     * 获取宿主持有的[DetailViewModel]
     */
    fun getDetailViewModel(): DetailViewModel<*, VideoInfo>

}
