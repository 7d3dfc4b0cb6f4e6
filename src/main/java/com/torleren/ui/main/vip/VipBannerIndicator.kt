/*
 * Extends the height-dot banner indicator so that each page change also redraws a shared
 * background ImageView with the selected page's image, blurred and tinted. bindData keeps its own
 * reference to the list so that onPageSelected can look up the item for a page.
 */
package com.torleren.ui.main.vip

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import com.torleren.bean.IdGetter
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.base.HeightDotBannerIndicatorAnim
import com.torleren.util.glide.requestManagerFor
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.ColorFilterTransformation

class VipBannerIndicator(context: Context, private val ivBg: ImageView, indicator: LinearLayout) : HeightDotBannerIndicatorAnim<IdGetter>(
        context,
        indicator
) {

    // 当前绑定的数据，用于按页码取背景图
    private var list: List<IdGetter>? = null

    override fun bindData(list: List<IdGetter>?) {
        super.bindData(list)
        this.list = list
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        list?.apply {
            // The modulo maps a page position that can exceed the list size back into the list,
            // e.g. size 3 and position 7 give index 1.
            val getter = get(position % size)
            if (getter is Flash) {
                // 以当前页图片作为背景
                ivBg.requestManagerFor().apply {
                    load(getter.imge_url).transform(BlurTransformation(25, 3), ColorFilterTransformation(0xE52F1550.toInt())).into(ivBg)
                }
                // The image URL doubles as the transition name, so a shared-element transition can
                // pair ivBg with a view using the same URL; non-Flash items clear both the image
                // and the name.
                ViewCompat.setTransitionName(ivBg, getter.imge_url)
            } else {
                ivBg.setImageDrawable(null)
                ViewCompat.setTransitionName(ivBg, null)
            }
        }
    }
}
