/*
 * Loads speech details and their video list from the main API into one LiveData record that starts
 * with only the id from the intent. Every request reads that id back from speechInfo, and each
 * load replaces the value with the merged record; a null API result leaves the value unchanged.
 */
package com.torleren.ui.liveDetail.speech.detail.viewModel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.retrofitUtil.awaitLocalResult
import com.torleren.util.kotlin.extraSection
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 远程服务数据源
 */
class RemoteSpeechDataSource(intent: Intent) : SpeechDataSource {

    override val speechInfo = MutableLiveData<LiveSpeechInfo>().apply {
        setInitialValue(this, intent)
    }

    private fun setInitialValue(data: MutableLiveData<LiveSpeechInfo>, intent: Intent) {
        // 只自动生成 [LiveSpeechInfo.id]字段
        data.value = intent.extraSection { id: Int ->
            LiveSpeechInfo(id)
        } ?: throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息")
    }

    override suspend fun loadSpeechInfo() {
        coroutineScope {
            val data = ServiceLocator.getMainApi().getSpeechDetails(speechInfo.value!!.id).awaitLocalResult() ?: return@coroutineScope
            val videoList = speechInfo.value?.video_j
            // Keep a list that is already loaded, for example three videos from getVideoList, over
            // the detail's own list; a null or empty list falls back to data.video_j.
            data.video_j = videoList.takeIf { !it.isNullOrEmpty() } ?: data.video_j
            speechInfo.value = data
        }
    }

    override suspend fun getVideoList(): List<TikTokVideoInfo>? {
        val videoList = ServiceLocator.getMainApi().getGoldVerse(speechInfo.value!!.id).awaitLocalResult() ?: return null
        // Mutating the held record and then reassigning it makes LiveData notify its observers of
        // the new list.
        speechInfo.value?.let { info ->
            speechInfo.value = info.apply { video_j = videoList }
        }
        return videoList
    }

    override suspend fun loadWithVideos() {
        coroutineScope {
            //流程：
            //同步请求视频数据
            //同步请求详情
            //合并并赋值
            val deferred = async<List<TikTokVideoInfo>?> {
                ServiceLocator.getMainApi().getGoldVerse(speechInfo.value!!.id).awaitLocalResult()
            }
            val data = ServiceLocator.getMainApi().getSpeechDetails(speechInfo.value!!.id).awaitLocalResult() ?: return@coroutineScope
            data.video_j = deferred.await()
            speechInfo.value = data
        }
    }
}
