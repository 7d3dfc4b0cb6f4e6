/*
 * BGABanner adapter that loads each Flash image into its page and shows an ad badge when
 * AdFlashChecker marks the item as an ad. It routes taps to clickCallback unless ClickInterceptor
 * handles them first. A single shared click listener finds the item through the view's tag, which
 * fillBannerItem sets.
 */
package com.torleren.binder.banner2

import com.torleren.binder.banner.AdFlashChecker
import com.torleren.binder.banner.BannerItemTouchListener
import com.torleren.binder.banner.ClickInterceptor
import android.view.View
import android.widget.ImageView
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.viewModel.setImageUrl

open class FlashBannerItemBinder(
    private val clickCallback: (View, Flash) -> Unit
) :
    BGABanner.Adapter<View, Flash> {

    /**
     * One listener serves every page. If the tag is missing or is not a Flash, the tap is ignored.
     */
    private val clickListener =
        View.OnClickListener {
            val model = it.tag as? Flash
            if (model != null && !ClickInterceptor.interceptClick(it, model)) {
                clickCallback(it, model)
            }
        }

    override fun fillBannerItem(banner: BGABanner, view: View, model: Flash?, position: Int) {
        // A null model leaves the view untouched, including any tag and listeners from an earlier
        // item.
        if (model == null) return
        val ivCover = view.findViewById<ImageView>(R.id.iv_cover)
        ivCover.setImageUrl(model.imge_url, R.drawable.video_detail_recommend)
        // The badge view is optional, so layouts without tv_adBadge still work.
        view.findViewById<View>(R.id.tv_adBadge)?.visibility =
            if (AdFlashChecker.isAd(model)) View.VISIBLE else View.GONE

        view.tag = model
        view.setOnClickListener(clickListener)
        view.setOnTouchListener(BannerItemTouchListener)

    }

}
