/*
 * Contract behind LiveSpeechViewModel: loads fill speechInfo, while getVideoList returns a list,
 * or null when there is none.
 */
package com.torleren.ui.liveDetail.speech.detail.viewModel

import androidx.lifecycle.LiveData
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo

interface SpeechDataSource {
    val speechInfo: LiveData<LiveSpeechInfo>

    suspend fun loadSpeechInfo()

    suspend fun getVideoList(): List<TikTokVideoInfo>?

    suspend fun loadWithVideos()
}
