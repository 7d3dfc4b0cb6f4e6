/*
 * Toggles the current video's favorite flag and reports the outcome as a flow that emits one
 * LocalResult. The login check runs when toggleFavorite is called, not when the flow is collected.
 * Without a current user, the flow only emits a route to the login page. With a user, the flow
 * records an analytics event, calls the data source, and emits the converted result.
 */
package com.torleren.ui.videoPlayer.videoDetail.livedata

import app.analytics.StatisticsHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.LocalResult
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

class VideoViewModel(dataSource: VideoDetailDataSource) : DetailViewModel<VideoDetailDataSource, VideoDetailInfo>(dataSource) {
    /**
     * 切换视频的收藏状态
     */
    fun toggleFavorite(): Flow<LocalResult<Boolean>> =
        if (ServiceLocator.accountManager().currentUser() == null) flowOf(LocalResult.ARouter(
            ARouter.getInstance().build("/user/loginImpl")
        )) else flow {
            // Tracked on each collection of the logged-in flow, before the network call and
            // whether or not that call succeeds.
            StatisticsHelper.trackEventAsync("ClickFavorite_fromVideoDetail")
            // A failed network result is converted by fromNetResult; a thrown exception is wrapped
            // as Error, so the flow emits a result either way.
            val result: LocalResult<Boolean> = try {
                LocalResult.fromNetResult(dataSource.toggleFavorite())
            } catch (e: Exception) {
                LocalResult.Error(e)
            }
            emit(result)
        }

}
