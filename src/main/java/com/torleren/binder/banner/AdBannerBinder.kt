/*
 * Fills a banner whose pages mix regular Flash items and view ads, reusing one page layout that
 * holds both a Flash view and an ad container. createAdapter shows one or the other on each page.
 * playItem decides per item whether the video parent class or the ad handles playback, and an
 * auto-playable ad halts the carousel until its time-over callback moves it on. Page titles go to
 * analytics once the pager is ready.
 */
package com.torleren.binder.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdGetter
import com.torleren.bean.IdViewAd
import com.torleren.bean.ViewAd
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.videoDownloadHelp.VideoUrlTransform
import com.torleren.widget.video.BannerVideoView
import app.analytics.AnalyticsBridge

abstract class AdBannerBinder(
    private val activity: Activity,
    rootView: View,
    /**
     * 展示banner的控件
     */
    vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    private val onClickListener: (view: View, flash: Flash) -> Unit,
    onAdDislike: (adWrapper: IdViewAd) -> Unit
) : VideoBannerBinder<IdGetter>(
    rootView,
    vpBanner,
    flVideo,
    vvBannerVideo,
    VideoUrlTransform.createFromTransforms(VideoUrlTransform.BANNER_TRANSFORM, VideoUrlTransform.INVALID_TRANSFORM)
) {

    private val bannerView = vpBanner
    private val flContainer = flVideo

    /**
     * The cast assumes each disliked ad is an IdViewAd; any other ViewAd would throw
     * ClassCastException.
     */
    private val onAdDislikeListener: ((ViewAd) -> Unit) = {
        onAdDislike(it as IdViewAd)
    }

    override fun createAdapter(): BGABanner.Adapter<*, IdGetter> {
        val listener = onClickListener
        // Wraps the plain Flash binder so onBannerItemClick runs right after every Flash page is
        // filled, not on a tap.
        val flashBannerItemBinder = object : FlashBannerItemBinder(listener) {
            override fun fillBannerItem(
                banner: BGABanner,
                itemView: View,
                flash: Flash?,
                position: Int
            ) {
                super.fillBannerItem(banner, itemView, flash, position)
                onBannerItemClick(banner, itemView, flash, position)
            }
        }
        // Pages are reused, so each fill clears the ad container and then shows either the Flash
        // view or the ad; an item of any other type only gets the cleared container, with
        // visibilities left as they were.
        return BGABanner.Adapter<View, IdGetter> { banner, itemView, item, position ->
            val flContainer = itemView.findViewById<ViewGroup>(R.id.fl_ad)
            // 这里清空一下, 防止广告布局添加两次
            flContainer.removeAllViews()

            //判断当前的bean是Flash还是广告
            if (item is Flash) {
                itemView.findViewById<View>(R.id.include_banner).isVisible = true
                flashBannerItemBinder.fillBannerItem(banner, itemView, item, position)
                flContainer.isVisible = false
            } else if (item is ViewAd) {
                itemView.findViewById<View>(R.id.include_banner).isVisible = false
                item.addToParent(flContainer)
                // 这里更新一下dislikeDialog
                item.setDislikeListener(activity, onAdDislikeListener)
                flContainer.isVisible = true
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.item_common_banner_view_ad_item

    override fun onViewPagerReady(viewPager: ViewPager, items: List<IdGetter>) {
        super.onViewPagerReady(viewPager, items)
        //传入轮播图标题列表
        AnalyticsBridge.trackBanner(
            viewPager,
            items.mapTo(ArrayList()) {
                // Non-Flash items map to an empty title, so the list keeps one entry per pager
                // position.
                when (it) {
                    is Flash -> {
                        it.title
                    }
                    else -> {
                        ""
                    }
                }
            }
        )
    }

    override fun playItem(item: IdGetter, itemView: View): Boolean {
        return when (item) {
            is Flash -> {
                super.playItem(item, itemView)
            }
            is ViewAd -> {
                // The Boolean this call returns, true for an auto-playable ad, is also what
                // playItem returns.
                item.setAutoPlayableAdTimeOverListener {
                    //先把轮播的时间设置为最小，切换后再恢复过来
                    bannerView.setAutoPlayInterval(500)
                    // When the ad's time is over, auto-play restarts with a 500 ms interval so the
                    // next page comes quickly; the interval goes back to 3000 ms right after the
                    // call.
                    bannerView.startAutoPlay()
                    bannerView.setAutoPlayInterval(3000)
                }.apply {
                    if (this) {
                        // 是可自动播放的广告 -> 显示广告容器, 并延迟停止自动轮播
                        flContainer.isVisible = true
                        bannerView.post {
                            // Posted so the stop runs after the current main-thread work, leaving
                            // the carousel halted while the ad plays.
                            this@AdBannerBinder.stopAutoPlay()
                        }
                    }
                }
            }
            else -> false
        }
    }

    /**
     * 停止自动轮播
     */
    private fun stopAutoPlay() {
        bannerView.stopAutoPlay()
    }

    abstract fun onBannerItemClick(
        banner: BGABanner,
        itemView: View,
        flash: Flash?,
        position: Int
    )
}
