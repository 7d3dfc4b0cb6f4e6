package com.torleren.ui.videoPlayer.videoDetail.livedata

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.VideoDetailInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The video of the detail page: first the one the page was opened with (the "detail" extra, or its "id"), then
 * the full detail from the server (Video/detail); the favourite is toggled on the server.
 */
class VideoDataSource(intent: Intent) : VideoDetailDataSource {

    override val liveData = MutableLiveData<VideoDetailInfo>()

    init {
        handleIntent(intent)
    }

    override fun handleIntent(intent: Intent) {
        // The route's callers hand on either the detail or only the video's id ("id").
        liveData.value = intent.getParcelableExtra("detail")
            ?: intent.getIntExtra("id", 0).takeIf { it > 0 }?.let { VideoDetailInfo(id = it) }
            ?: throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息")
    }

    override suspend fun loadData() {
        val id = liveData.value?.id ?: return
        val result = withContext(Dispatchers.IO) { ServiceLocator.videoApi.getVideoDetail(id).execute().body() }
        val info = result?.content?.info
        if (result != null && result.requestSuccess() && info != null) {
            liveData.value = info
        }
    }

    override suspend fun toggleFavorite(): NetResult<Boolean> {
        val info = liveData.value ?: return NetResult(message = "no video")
        val result = withContext(Dispatchers.IO) { ServiceLocator.videoApi.addFavorite(info.id).execute().body() }
            ?: return NetResult(message = "no answer")
        if (!result.requestSuccess()) return NetResult(result.status, result.message)
        val favorite = result.content == "1"
        info.setIsFavorite(favorite)
        liveData.value = info
        return NetResult.create(favorite)
    }
}
