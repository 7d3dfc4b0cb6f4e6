/*
 * Fills one banner page for a Flash: the image URL goes into the cover view, and the title is
 * shown or hidden using the flag bits in showItemTitle. When the item has a video cover, bit 1
 * controls the title; otherwise bit 2 does. Everything else, including the banner, video views and
 * listeners, is passed to AdBannerBinder. The override named onBannerItemClick does this filling
 * work rather than reacting to a click.
 */
package com.torleren.binder.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.util.kotlin.hasAllFlags
import com.torleren.viewModel.setImageUrl
import com.torleren.widget.video.BannerVideoView

/**
 * 广告栏目item.
 *
 * 根据是否有视频封面，按 [showItemTitle] 的标志位调整是否展示标题。
 */
internal class AdItemController(
    activity: Activity,
    rootView: View,
    vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    private val showItemTitle: Int,
    onClickLis: (View, Flash) -> Unit,
    onAdDislikeLis: (IdViewAd) -> Unit
) : AdBannerBinder(
    activity,
    rootView,
    vpBanner,
    flVideo,
    vvBannerVideo,
    onClickLis,
    onAdDislikeLis
) {

    override fun getLayoutId(): Int = R.layout.item_common_banner_view_ad_item

    override fun onBannerItemClick(
        banner: BGABanner,
        view: View,
        model: Flash?,
        position: Int
    ) {
        // This is true only when the model and video_cover are both non-null and the string is
        // non-empty, so a null model uses the bit-2 rule.
        val showVideoCover: Boolean = model?.video_cover?.isNotEmpty() == true
        // For example, showItemTitle = 3 shows the title in both cases, 1 shows it only with a
        // video cover, 2 shows it only without one, and 0 never shows it.
        val showTitle = if (showVideoCover) showItemTitle.hasAllFlags(1) else showItemTitle.hasAllFlags(2)

        view.findViewById<ImageView>(R.id.iv_cover).setImageUrl(model?.imge_url, R.drawable.video_detail_recommend)

        view.findViewById<TextView>(R.id.tv_title).apply {
            visibility = if (showTitle) View.VISIBLE else View.GONE
            // The text is written only when the title is visible, so a hidden title keeps whatever
            // text it had before.
            if (showTitle) {
                text = model?.title
            }
        }
    }
}
