/*
 * Generic base ViewModel that exposes its data source's LiveData and starts the source's suspend
 * load in viewModelScope.
 */
package com.torleren.ui.videoPlayer.livedata

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleren.bean.video.BaseVideoDetailInfo
import kotlinx.coroutines.launch

abstract class DetailViewModel<DataSource: VideoDataSource<VideoInfo>, VideoInfo>(
    val dataSource: DataSource
) : ViewModel() where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    companion object {
        const val TAG = "com.torleren.ui.videoPlayer.DetailViewModel"
    }

    /**
     * Taken once at construction, so observers see whatever the source posts.
     */
    val liveData: LiveData<VideoInfo> = dataSource.liveData

    /**
     * The launch is tied to viewModelScope and is cancelled when the ViewModel is cleared.
     */
    fun loadData() {
        viewModelScope.launch {
            dataSource.loadData()
        }
    }
}
