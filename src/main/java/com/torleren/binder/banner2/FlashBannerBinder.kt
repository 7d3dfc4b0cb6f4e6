/*
 * Binds a banner of Flash items only, using the banner video transform and the common banner item
 * layout. When the pager is ready, it reports each page's title to analytics. On each page fill it
 * runs the shared Flash binding, calls playCurrent, and shows or hides the title according to the
 * showItemTitle bits.
 */
package com.torleren.binder.banner2

import app.analytics.AnalyticsBridge
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.kotlin.hasAllFlags
import com.torleren.util.videoDownloadHelp.VideoUrlTransform
import com.torleren.widget.BGABanner
import com.torleren.widget.video.BannerVideoView

internal class FlashBannerBinder(
    rootView: View,
    vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    /** 控制 title 显示的位标记 */
    private val showItemTitle: Int,
    onClickLis: (View, Flash) -> Unit
) : VideoBanner2Binder<Flash>(rootView, vpBanner, flVideo, vvBannerVideo, VideoUrlTransform.BANNER_TRANSFORM) {
    private val clickListener: (View, Flash) -> Unit = onClickLis

    override fun getLayoutId(): Int = R.layout.item_common_banner_item

    override fun onViewPagerReady(viewPager: ViewPager, data: List<Flash>) {
        super.onViewPagerReady(viewPager, data)
        AnalyticsBridge.trackBanner(viewPager, data.map(Flash::title))
    }

    override fun createAdapter(): FlashBannerItemBinder = object : FlashBannerItemBinder(clickListener) {

        override fun fillBannerItem(banner: cn.bingoogolapple.bgabanner.BGABanner, view: View, item: Flash?, position: Int) {
            super.fillBannerItem(banner, view, item, position)
            playCurrent()

            //处理特殊的 title 的显示
            val showTitle: Boolean = if (item?.video_cover.isNullOrEmpty()) {
                showItemTitle.hasAllFlags(2)
            } else {
                //视频封面的情况下
                showItemTitle.hasAllFlags(1)
            }
            view.findViewById<TextView>(R.id.tv_title).run {
                visibility = if (showTitle) View.VISIBLE else View.GONE
                // A hidden title keeps its old text, because the text is only written when the
                // title is shown.
                if (showTitle) {
                    text = item?.title
                }
            }
        }
    }
}
