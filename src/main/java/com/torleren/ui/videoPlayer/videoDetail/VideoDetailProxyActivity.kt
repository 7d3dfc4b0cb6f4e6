/*
 * Builds intents that open a video detail screen, and on creation shows a progress layout while it
 * fetches the detail for the video passed in. The companion makes either an explicit intent
 * carrying a VideoDetailInfo parcelable plus an offline flag, or an ACTION_VIEW intent with a
 * video URI for an id. onCreate reads the parcelable back under the same key and finishes if it is
 * missing. Otherwise it requests the detail from the video API and delivers the result to
 * handleResult on the main thread until ON_DESTROY.
 */
package com.torleren.ui.videoPlayer.videoDetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.lifecycle.bindUntilEvent
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.ServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.component_video.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxJavaUtil
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 视频详情内部接入承接代理Activity
 */
class VideoDetailProxyActivity : StatisticsActivity() {

    /**
     * The keys are shared by the intent builders and onCreate, so a renamed key must change on
     * both sides or the extra is not found.
     */
    companion object IntentFactory {
        /** [VideoDetailInfo]离线状态Key */
        private const val OFFLINE_KEY = "isOffline"

        /** [VideoDetailInfo]·Key */
        private const val DETAIL_KEY = "videoDetail"

        /**
         * 创建视频详情前置页面的跳转参数
         * @param context 环境
         * @param videoId 期望跳转的视频ID
         */
        fun createViewIntent(context: Context, videoId: Int): Intent =
            Intent(Intent.ACTION_VIEW, Uri.parse("torleren://video/$videoId"))

        /**
         * 创建详情
         * @param context 环境
         * @param videoDetailInfo 视频详情
         * @see createIntentWithOffline
         */
        fun createIntent(context: Context, videoDetailInfo: VideoDetailInfo): Intent =
            createIntentWithOffline(context, videoDetailInfo, false)

        /**
         * 创建一个携带指定离线状态的打开详情的Activity
         */
        fun createIntentWithOffline(
            context: Context,
            videoDetailInfo: VideoDetailInfo,
            isOffline: Boolean
        ): Intent {
            return Intent(context, VideoDetailProxyActivity::class.java).also {
                it.putExtra(OFFLINE_KEY, isOffline)
                it.putExtra(DETAIL_KEY, videoDetailInfo)
            }
        }
    }


    /**
     * The Disposable returned by subscribe is dropped, so the lint is suppressed; bindUntilEvent
     * ends the stream at ON_DESTROY instead.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() returns Unit, so the elvis expression type-checks. An intent without the
        // DETAIL_KEY extra, including one made by createViewIntent, closes here before any layout
        // or request.
        val detail = intent.getParcelableExtra<VideoDetailInfo>(DETAIL_KEY) ?: return finish()

        setContentView(R.layout.dialog_progress)

        // Only the id of the passed detail is used. Errors from the call or the transformer go to
        // defaultErrorConsumer, not handleResult.
        ServiceLocator.getVideoApi().getVideoDetailRx(detail.id)
            .compose(NetResultRxUtil.transformer())
            .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleResult, RxJavaUtil.defaultErrorConsumer())
    }

    // 处理结果
    private fun handleResult(result: NetResult<VideoAndDownloadInfo>) {

    }
}
