/*
 * Specialises AdBannerBinder for the VIP banner, passing every constructor argument straight
 * through and changing only what happens when a banner item is tapped.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.AdBannerBinder
import com.torleren.component_main.R
import com.torleren.widget.video.BannerVideoView

class VipBannerBinder(activity: Activity,
                      rootView: View,
                      vpBanner: BGABanner,
                      flVideo: ViewGroup,
                      vvBannerVideo: BannerVideoView,
                      onClickLis: (view: View, item: Flash) -> Unit,
                      onAdDislikeLis: (ad: IdViewAd) -> Unit) :
        AdBannerBinder(
                activity,
                rootView,
                vpBanner,
                flVideo,
                vvBannerVideo,
                onClickLis,
                onAdDislikeLis) {

    /**
     * Replaces the inherited click handling without calling super, so the only effect of a tap is
     * hiding the tapped page's tv_title view, whatever the item or position; findViewById expects
     * the item layout to contain tv_title.
     */
    override fun onBannerItemClick(banner: BGABanner, view: View, item: Flash?, position: Int) {
        val tvTitle = view.findViewById<View>(R.id.tv_title)
        tvTitle.visibility = View.GONE
    }
}
