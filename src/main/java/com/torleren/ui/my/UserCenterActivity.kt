/*
 * Hosts UserCenterFragment under the /mine/center route. After creation it launches a coroutine
 * that requests one banner ad, waits for it to render, and pins it to the bottom of the fl_ad
 * container.
 */
package com.torleren.ui.my

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseFragmentContentActivity
import com.torleren.base.app.PangleAdLoader
import com.torleren.bean.ViewAd
import com.torleren.bean.awaitRenderSuccess
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.scope
import kotlinx.coroutines.launch

@Route(path = "/mine/center")
class UserCenterActivity : BaseFragmentContentActivity<UserCenterFragment>() {

    override fun setContentLayout() {
        setContentView(R.layout.unite_activity_view_ad)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        scope().launch {

            // A null ad ends the coroutine, so fl_ad stays empty.
            val ad = PangleAdLoader
                .requestAdByType(
                    this@UserCenterActivity,
                    1,
                    PangleAdLoader.bannerRequest
                ) ?: return@launch
            ad.setDislikeListener(this@UserCenterActivity)
            // Suspends until rendering succeeds, so the view is added to the container only after
            // it has rendered.
            ad.awaitRenderSuccess()
            ad.addToParent(findViewById(R.id.fl_ad))
            ad.adView?.run {
                (layoutParams as FrameLayout.LayoutParams).also {
                    it.gravity = Gravity.BOTTOM
                    layoutParams = it
                }
            }
        }
    }


    override fun createFragment(): UserCenterFragment = UserCenterFragment()
}
