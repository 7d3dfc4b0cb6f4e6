/*
 * Binds a banner whose pages mix promotional Flash items and ViewAd ads, built on
 * VideoBanner2Binder. The adapter picks a layout for each page: the Flash layout or an ad
 * container. Subclasses add their own Flash binding through bindFlashItem. playItem lets an ad
 * take over auto-scrolling: autoplay stops while the ad plays and restarts when the ad reports
 * that its time is over.
 */
package com.torleren.binder.banner2

import app.analytics.AnalyticsBridge
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.ViewAd
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.videoDownloadHelp.VideoUrlTransform
import com.torleren.widget.video.BannerVideoView

/**
 * 用于广告或者大促活动的特殊的视图容器
 */
abstract class AdBannerBinder(
    private val activity: Activity,
    rootView: View,
    vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    onClickLis: (View, Flash) -> Unit,
    onAdDislikeLis: (IdViewAd) -> Unit
) : VideoBanner2Binder<IdGetter>(
    rootView,
    vpBanner,
    flVideo,
    vvBannerVideo,
    VideoUrlTransform.createFromTransforms(VideoUrlTransform.BANNER_TRANSFORM, VideoUrlTransform.INVALID_TRANSFORM)
) {
    private val bgaBanner: BGABanner = vpBanner

    private val videoContainer: ViewGroup = flVideo

    private val clickListener: (View, Flash) -> Unit = onClickLis

    /**
     * Adapts the caller's IdViewAd listener to the ViewAd type the ads expect; the cast assumes
     * every ad reaching it is an IdViewAd.
     */
    private val dislikeListener: (ViewAd) -> Unit = { onAdDislikeLis.invoke(it as IdViewAd) }

    override fun createAdapter(): BGABanner.Adapter<*, *> {
        // Runs the shared Flash page binding first, then lets subclasses add their own work
        // through bindFlashItem.
        val flashBinder = object : FlashBannerItemBinder(clickListener) {
            override fun fillBannerItem(banner: BGABanner, view: View, item: Flash?, position: Int) {
                super.fillBannerItem(banner, view, item, position)
                bindFlashItem(banner, view, item, position)
            }
        }
        return BGABanner.Adapter<View, IdGetter> { banner, view, item, position ->
            val flFull = view.findViewById<ViewGroup>(R.id.fl_ad)
            // Pages are reused, so the previous ad view is cleared before binding. An item that is
            // neither Flash nor ViewAd leaves the page with no ad view and keeps whatever
            // visibility its last binding set.
            flFull.removeAllViews()
            if (item is Flash) {
                view.findViewById<View>(R.id.include_banner).apply {
                    visibility = View.VISIBLE
                }
                flashBinder.fillBannerItem(banner, view, item, position)
                flFull.visibility = View.GONE
            } else if (item is ViewAd) {
                view.findViewById<View>(R.id.include_banner).apply {
                    visibility = View.GONE
                }
                item.addToParent(flFull)
                item.setDislikeListener(activity, dislikeListener)
                flFull.visibility = View.VISIBLE
            }
        }
    }

    abstract fun bindFlashItem(banner: BGABanner, view: View, item: Flash?, position: Int)

    override fun getLayoutId(): Int = R.layout.item_common_banner_view_ad_item

    override fun onViewPagerReady(viewPager: ViewPager, data: List<IdGetter>) {
        super.onViewPagerReady(viewPager, data)
        // One entry per page keeps the analytics positions aligned with the pager's pages.
        AnalyticsBridge.trackBanner(viewPager, data.map {
            // 由于 IdGetter 允许广告实现，而广告不存在 title。故在获取不到 item title 的时候写入一个空字符串
            if (it is Flash) it.title else String()
        })
    }

    override fun playItem(item: IdGetter, bannerItem: View): Boolean =
        when (item) {
            is Flash -> super.playItem(item, bannerItem)
            is ViewAd -> item.setAutoPlayableAdTimeOverListener {
                // Start is called while the interval is 500 ms, so the next page comes quickly
                // after the ad ends; 3000 ms is then set for the turns after it.
                bgaBanner.setAutoPlayInterval(500)
                bgaBanner.startAutoPlay()
                bgaBanner.setAutoPlayInterval(3000)
            }.also { success ->
                if (success) {
                    videoContainer.visibility = View.VISIBLE
                    bgaBanner.post {
                        bgaBanner.stopAutoPlay()
                    }
                }
            }
            else -> false
        }

}
