/*
 * Fills a Flash banner page with its cover image and ad badge. Clicks go through one shared
 * listener that reads the Flash back from the view's tag.
 */
package com.torleren.binder.banner

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.main.Flash
import com.torleren.component_list.R
import com.torleren.viewModel.setImageUrl

/**
 * banner item绑定
 *
 * @property listener item点击回调
 */
open class FlashBannerItemBinder(private val listener: (view: View, flash: Flash) -> Unit) :
    BGABanner.Adapter<View, Flash> {
    override fun fillBannerItem(banner: BGABanner, itemView: View, flash: Flash?, position: Int) {
        // A null item leaves the page as it was, keeping any old tag and listeners.
        flash ?: return
        itemView.findViewById<ImageView>(R.id.iv_cover).setImageUrl(
            flash.imge_url,
            R.drawable.video_detail_recommend
        )
        itemView.findViewById<View>(R.id.tv_adBadge)?.isVisible = AdFlashChecker.isAd(flash)
        // The shared click listener reads this tag at click time to find the page's Flash.
        itemView.tag = flash
        itemView.setOnClickListener(clickListener)
        itemView.setOnTouchListener(BannerItemTouchListener)
    }

    private val clickListener = View.OnClickListener { v ->
        onItemClick(v)
    }

    private fun onItemClick(v: View) {
        v.tag.let {
            if (it is Flash) {
                // When ClickInterceptor claims the click, the callback is skipped.
                if (!ClickInterceptor.interceptClick(v, it)) {
                    listener(v, it)
                }
            }
        }
    }
}
