/*
 * Binds one ad banner page. It decides whether to show the caption from the showItemTitle flags
 * and from whether the item has a video cover. It then loads the cover image and sets the title
 * text and visibility, reporting the visibility change to VdsAgent. AdBannerBinder receives the
 * views and the click and dislike callbacks unchanged.
 */
package com.torleren.binder.banner2

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import cn.bingoogolapple.bgabanner.BGABanner
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.banner2.CommonAdBannerBinder.Companion.STYLE_INDICATOR
import com.torleren.binder.banner2.CommonAdBannerBinder.Companion.STYLE_TITLE
import com.torleren.component_list.R
import com.torleren.util.kotlin.hasAllFlags
import com.torleren.viewModel.setImageUrl
import com.torleren.widget.video.BannerVideoView

internal class AdItemController(
    activity: Activity,
    rootView: View,
    vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    private val showItemTitle: Int,
    onClickLis: (View, Flash) -> Unit,
    onAdDislikeLis: (IdViewAd) -> Unit
) : AdBannerBinder(activity, rootView, vpBanner, flVideo, vvBannerVideo, onClickLis, onAdDislikeLis) {

    override fun getLayoutId(): Int = R.layout.item_common_banner_view_ad_item

    override fun bindFlashItem(banner: BGABanner, view: View, flash: Flash?, position: Int) {
        // Items without a video cover test the STYLE_INDICATOR flag and the others test
        // STYLE_TITLE; STYLE_FULL (1 or 2 = 3) carries both bits.
        val showTitle = if (flash?.video_cover.isNullOrEmpty()) {
            showItemTitle hasAllFlags STYLE_INDICATOR
        } else {
            showItemTitle hasAllFlags STYLE_TITLE
        }
        view.findViewById<ImageView>(R.id.iv_cover)
            .setImageUrl(flash?.imge_url, resId = R.drawable.video_detail_recommend)
        view.findViewById<TextView>(R.id.tv_title).apply {
            val titleVisibility = if (showTitle) View.VISIBLE else View.GONE
            visibility = titleVisibility
            VdsAgent.onSetViewVisibility(this, titleVisibility)
            // Text is written only when the title is shown, so a hidden title keeps whatever text
            // the view already had.
            if (showTitle) {
                text = flash?.title
            }
        }
    }
}
