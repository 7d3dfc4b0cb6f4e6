/*
 * Concrete video detail screen, reachable through ARouter at /video/gateway. It builds its
 * VideoViewModel from the launch intent, and createIntent builds that intent with the detail info
 * and an offline flag.
 */
package com.torleren.ui.videoPlayer.videoDetail

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoDataSource
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel

@Route(path = "/video/gateway")
class IjkVideoDetailActivity : BaseDownloadIjkVideoDetailActivity() {

    /**
     * The factory passes the activity's intent into VideoDataSource. The fixed key makes the
     * provider return the instance already held in viewModelStore instead of creating another.
     */
    override fun createViewModel() = ViewModelProvider(
        viewModelStore,
        object : ViewModelProvider.Factory {
            // The factory returns a VideoViewModel whatever class is asked for, hence the
            // unchecked cast.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>) =
                VideoViewModel(VideoDataSource(intent)) as T
        })["com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java]

    companion object Companion {

        private const val OFFLINE_KEY = "isOffline"

        /**
         * JvmOverloads gives Java callers an overload without isOffline, which then defaults to
         * false.
         */
        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            videoDetailInfo: VideoDetailInfo,
            isOffline: Boolean = false
        ): Intent {
            return Intent(context, IjkVideoDetailActivity::class.java).apply {
                putExtra("detail", videoDetailInfo)
                putExtra(OFFLINE_KEY, isOffline)
            }
        }
    }
}
