/*
 * Holds the speech-detail state for the screen: it exposes the data source's LiveData and launches
 * its loads in viewModelScope, so they stop when the ViewModel is cleared.
 */
package com.torleren.ui.liveDetail.speech.detail.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.util.PropertyCache
import kotlinx.coroutines.launch

/**
 * 金句详情页 ViewModel
 */
class LiveSpeechViewModel(private val dataSource: SpeechDataSource) : ViewModel() {

    companion object {
        const val TAG = "LiveSpeechViewModel"
    }

    private val firstTiktokInfo: Boolean by PropertyCache()

    val speechInfo: LiveData<LiveSpeechInfo>
        get() = dataSource.speechInfo

    fun loadWithVideos() {
        viewModelScope.launch {
            dataSource.loadWithVideos()
        }
    }

    fun loadSpeechInfo() {
        viewModelScope.launch {
            dataSource.loadSpeechInfo()
        }
    }

    suspend fun getVideoList(): List<TikTokVideoInfo>? {
        // When firstTiktokInfo is true, reuse the list already in speechInfo, which stays null
        // until a load has filled video_j; otherwise ask the data source to fetch.
        return if (firstTiktokInfo) {
            speechInfo.value?.video_j
        } else {
            dataSource.getVideoList()
        }
    }
}
