/*
 * Shows the favourites screen as tabs in a pager and places a banner ad at the bottom.
 * createAdapter adds the video tab only when the package is not in LITE_HOST_PACKAGES; the course
 * tab is always added. onCreate loads the ad in a lifecycle-bound coroutine. It waits for the ad
 * to render, then attaches it to fl_ad with bottom gravity.
 */
package com.torleren.ui.my.collection

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.base.app.AppConstants
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.ViewAd
import com.torleren.bean.awaitRenderSuccess
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

/**
 * 我的收藏
 */
@StabilityInferred(parameters = 0)
@Route(path = "/mine/favorite", extras = 2)
class MyCollectionActivity : TabPagerActivity<FragmentInstancePagerAdapter>() {

    override fun createAdapter(): FragmentInstancePagerAdapter {
        val adapter = FragmentInstancePagerAdapter(supportFragmentManager)
        // For example, in a lite host package the pager holds only the course tab.
        if (packageName !in AppConstants.LITE_HOST_PACKAGES) {
            adapter.addPage(
                LikedVideoFragment::class.java,
                getString(R.string.myCollection_video)
            ) { LikedVideoFragment() }
        }
        adapter.addPage(
            LikedCourseFragment::class.java,
            getString(R.string.myCollection_course)
        ) { LikedCourseFragment() }
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CoroutineScopes.lifecycleScope(this).launch {
            val template = PangleAdLoader.bannerRequest
            val ad: ViewAd = PangleAdLoader
                .requestAdByType(this@MyCollectionActivity, 5, template) ?: return@launch
            ad.setDislikeListener(this@MyCollectionActivity)
            // The ad is attached to fl_ad only after rendering succeeds.
            ad.awaitRenderSuccess()
            ad.addToParent(findViewById(R.id.fl_ad))
            ad.adView?.apply {
                // The cast requires the ad view's parent to be a FrameLayout. Assigning the params
                // back afterwards applies the new gravity.
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.BOTTOM
                // 更新布局参数
                this.layoutParams = layoutParams;
            }

        }
    }

}
