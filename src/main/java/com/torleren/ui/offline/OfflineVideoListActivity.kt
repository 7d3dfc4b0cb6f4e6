/*
 * Offline list screen that uses a layout with an ad slot and, after the base setup, loads a banner
 * in a lifecycle-bound coroutine. The banner is added to fl_ad only after it has rendered, then
 * pinned to the bottom.
 */
package com.torleren.ui.offline

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.awaitRenderSuccess
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

@Route(path = "/local/offlineVideos")
class OfflineVideoListActivity : BaseOfflineVideoListActivity() {

    /**
     * A null downloadInfo, or one without details, stores id 0, the same default the base activity
     * reads.
     */
    companion object {
        /**
         * 创建离线视频列表intent
         */
        @JvmStatic
        fun createIntent(context: Context?, downloadInfo: VideoDownloadInfo?): Intent =
            Intent(context, OfflineVideoListActivity::class.java)
                .putExtra(EXTRA_ID, downloadInfo?.videoDetailInfo?.id ?: 0)
    }

    override fun inflateContentView() {
        setContentView(R.layout.unite_activity_view_ad)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //广告
        CoroutineScopes.lifecycleScope(this).launch {
            // A null result ends the coroutine, so no ad is shown.
            val mBannerAd =
                PangleAdLoader.requestAdByType(this@OfflineVideoListActivity, 4, PangleAdLoader.bannerRequest)
                    ?: return@launch
            mBannerAd.setDislikeListener(this@OfflineVideoListActivity)
            mBannerAd.awaitRenderSuccess()
            mBannerAd.addToParent(findViewById<ViewGroup>(R.id.fl_ad))
            mBannerAd.adView?.apply {
                // The cast expects FrameLayout params from fl_ad; assigning them back makes the
                // new gravity take effect.
                val params = layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.BOTTOM
                layoutParams = params
            }
        }
    }
}
