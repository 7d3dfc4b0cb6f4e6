/*
 * Shows the watch-history list fragment in a layout that also has an ad container. On creation it
 * starts a lifecycle-bound coroutine that requests a banner ad, waits for it to render, places it
 * in that container and pins it to the bottom.
 */
package com.torleren.ui.history

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.awaitRenderSuccess
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * 历史播放记录
 */
@Route(extras = 2, path = "/mine/playRecord")
class WatchHistoryActivity : BaseFragmentContentActivity<Fragment>() {
    override fun createFragment() = ItemDecorationFragment()

    override fun setContentLayout() = setContentView(R.layout.unite_activity_view_ad)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoroutineScopes.lifecycleScope(this).launch {
            PangleAdLoader.requestAdByType(
                this@WatchHistoryActivity,
                6,
                PangleAdLoader.bannerRequest
            )?.let { ad ->
                ad.setDislikeListener(this@WatchHistoryActivity)
                // The ad is attached only after rendering succeeds. A null result from the request
                // skips all of this.
                ad.awaitRenderSuccess()
                ad.addToParent(findViewById<ViewGroup>(R.id.fl_ad))
                ad.adView?.let { adView ->
                    val params = adView.layoutParams as FrameLayout.LayoutParams
                    params.gravity = Gravity.BOTTOM
                    // Assigning the params back makes the view request a new layout with the
                    // bottom gravity.
                    adView.layoutParams = params
                }
            }
        }
    }
}
