/*
 * Hosts the settings fragment in a layout that has an ad slot and, once created, loads a banner ad
 * into that slot. The request runs in a lifecycle-bound coroutine, and if the loader returns null
 * the screen simply shows no ad. The ad is attached only after it has finished rendering, and it
 * is then placed at the bottom of its frame.
 */
package com.torleren.ui.preference

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.ViewAd
import com.torleren.bean.awaitRenderSuccess
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.CoroutineScopes
import kotlinx.coroutines.launch

@Route(path = "/preference/main")
class PreferenceActivity : BaseFragmentContentActivity<PreferenceFragment>() {

    override fun setContentLayout() = setContentView(R.layout.unite_activity_view_ad)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        CoroutineScopes.lifecycleScope(this)
            .launch {
                // Requests ad type 3 with the banner request settings, and a null result ends the
                // coroutine.
                val viewAd =
                    PangleAdLoader.requestAdByType(
                        this@PreferenceActivity,
                        3,
                        PangleAdLoader.bannerRequest
                    ) ?: return@launch
                viewAd.setDislikeListener(this@PreferenceActivity)
                // Suspends until rendering succeeds, so the view is added to fl_ad only once it
                // can be shown.
                viewAd.awaitRenderSuccess()

                viewAd.addToParent(findViewById<ViewGroup>(R.id.fl_ad))

                viewAd.adView?.run {
                    // The cast expects the ad view's params to be FrameLayout params once it has
                    // been added to fl_ad. Setting the gravity to BOTTOM keeps the ad at the
                    // bottom edge.
                    val layoutParams = layoutParams as FrameLayout.LayoutParams
                    layoutParams.gravity = Gravity.BOTTOM
                    setLayoutParams(layoutParams);
                }
            }
    }

    override fun createFragment() = PreferenceFragment()

}
