/*
 * Serves plain live streams, which have no clip videos: only the roadshow details are fetched,
 * into a LiveData record that starts with the id taken from the intent.
 */
package com.torleren.ui.liveDetail.speech.detail.viewModel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.extraSection
import kotlinx.coroutines.coroutineScope

class SimpleSpeechDataSource(intent: Intent) : SpeechDataSource {

    override val speechInfo = MutableLiveData<LiveSpeechInfo>().apply {
        setInitialValue(this, intent)
    }

    /**
     * Construction throws when extraSection yields no id, so speechInfo holds a value before any
     * load reads its id.
     */
    private fun setInitialValue(data: MutableLiveData<LiveSpeechInfo>, intent: Intent) {
        // 只自动生成 [LiveSpeechInfo.id]字段
        data.value = intent.extraSection { id: Int ->
            LiveSpeechInfo(id)
        } ?: throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息")
    }

    override suspend fun loadSpeechInfo() {
        coroutineScope {
            val data = ServiceLocator.getMainApi().getRoadshowDetails(speechInfo.value!!.id).awaitLocalResult()
            // A null result keeps the current value, so the screen keeps showing the id-only or
            // previous record.
            if (data != null) speechInfo.value = data
        }
    }

    /**
     * 普通live 是没有切片视频的.
     */
    override suspend fun getVideoList(): List<TikTokVideoInfo>? {
        return null
    }

    override suspend fun loadWithVideos() {
        //普通直播没有切片视频,所以加载直播详情页就行了
        loadSpeechInfo()
    }
}
