/*
 * Extension functions on ViewHolder that set the text, colour and visibility of a cell's badge and
 * price views from an item's fields: ad badge, live status, pay type and price. Each one reads
 * only the item, the views passed in and the host package name, so callers run it on every bind of
 * a reused holder. For packages in AppConstants.LITE_HOST_PACKAGES, bindPayType and
 * bindPaymentPrice ignore the item and show a fixed result; bindPriceByPayType has no such check.
 */
package com.torleren.binder

import com.torleren.binder.banner.AdFlashChecker
import android.graphics.drawable.Animatable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.torleren.adapter.ViewHolder
import com.torleren.base.app.AppConstants
import com.torleren.bean.LiveCellInterface
import com.torleren.bean.PayTypeInterface
import com.torleren.bean.PaymentCellInterface
import com.torleren.bean.PriceInterface
import com.torleren.component_base.R
import com.torleren.viewModel.strikeThroughText

/**
 * 子项广告Tag
 * @param T UI依赖的属性
 * @receiver ViewHolder<T>
 * @param tvAdBadgeHint TextView 广告tag
 * @param closeAdBtn View? 关闭图标View,如果广告关闭功能支持才isNotNull
 */
public fun <T> ViewHolder<T>.bindAdBadge(tvAdBadgeHint: TextView, closeAdBtn: View?, item: T) {
    // The ad decision comes from AdFlashChecker; the badge and the optional close button are shown
    // or hidden together from this one flag.
    val isAd = AdFlashChecker.isAd(item)
    tvAdBadgeHint.isVisible = isAd
    if (isAd) {
        // The badge background must be a GradientDrawable, since the hard cast throws otherwise.
        tvAdBadgeHint.setText(R.string.adBadge)
        (tvAdBadgeHint.background as GradientDrawable).setColor(getColor(R.color.adTag_bg))
    }
    // The close button is optional; when passed it follows the badge's visibility.
    if (closeAdBtn != null) {
        closeAdBtn.isVisible = isAd
    }
}

/**
 * 根据[LiveCellInterface.action]显示直播状态标签
 */
public fun <T : LiveCellInterface> ViewHolder<T>.bindLiveTag(llLiveTag: View, tvLiveTag: TextView, ivLive: ImageView, item: T) {
    // "live" shows the tag in the living colour and starts the icon animation, "timing" shows the
    // tag in the timing colour with the icon hidden, and any other action hides all three views.
    when (item.action) {
        "live" -> {
            tvLiveTag.text = getString(R.string.live_living)
            tvLiveTag.isVisible = true
            (llLiveTag.background as? GradientDrawable)?.setColor(getColor(R.color.liveTag_living))
            llLiveTag.isVisible = true
            // The soft casts skip backgrounds that are not GradientDrawable and icons that are not
            // Animatable instead of throwing.
            ivLive.isVisible = true
            (ivLive.drawable as? Animatable)?.start()
        }

        "timing" -> {
            tvLiveTag.text = getString(R.string.live_timing)
            tvLiveTag.isVisible = true
            (llLiveTag.background as? GradientDrawable)?.setColor(getColor(R.color.liveTag_timing))
            llLiveTag.isVisible = true
            // Stopping the animation matters for reused holders: an icon started for an earlier
            // "live" item would otherwise keep running while hidden.
            ivLive.isVisible = false
            (ivLive.drawable as? Animatable)?.stop()
        }

        else -> {
            tvLiveTag.isVisible = false
            llLiveTag.isVisible = false
            ivLive.isVisible = false
            (ivLive.drawable as? Animatable)?.stop()
        }
    }
}

public fun <T : PayTypeInterface> ViewHolder<T>.bindPayType(tvPayType: TextView, item: T) {
    // In lite host packages the badge is hidden whatever payType holds, and the early return skips
    // the background cast.
    if (context.packageName in AppConstants.LITE_HOST_PACKAGES) {
        tvPayType.isVisible = false
        return
    }
    // 1 and 3 render the same VIP label and colour, 2 the pay label; e.g. payType 0 or 4 hides the
    // badge.
    when (item.payType) {
        1 -> {
            tvPayType.isVisible = true
            tvPayType.setText(R.string.live_index_vip)
            (tvPayType.background as GradientDrawable).setColor(getColor(R.color.livePayType_vip))
        }

        2 -> {
            tvPayType.isVisible = true
            tvPayType.setText(R.string.live_index_pay)
            (tvPayType.background as GradientDrawable).setColor(getColor(R.color.livePayType_allPay))
        }

        3 -> {
            tvPayType.isVisible = true
            tvPayType.setText(R.string.live_index_vip)
            (tvPayType.background as GradientDrawable).setColor(getColor(R.color.livePayType_vip))
        }

        else -> {
            tvPayType.isVisible = false
        }
    }

}

/**
 * 适用于[PaymentCellInterface]Cell的通用绑定
 */
public fun <T : PaymentCellInterface> ViewHolder<T>.bindPaymentPrice(tvPrice: TextView, tvOldPrice: TextView, item: T) {
    // Lite host packages always show the free text, whatever the item's price fields hold.
    if (context.packageName in AppConstants.LITE_HOST_PACKAGES) {
        // 指定包名下统一显示免费
        tvPrice.setText(R.string.mainCourse_free)
        tvPrice.setTextColor(getColor(R.color.payPrice_vip))
        // This is the only branch that sets GONE on the old price; the others use isInvisible,
        // which keeps its space in the layout.
        tvOldPrice.isVisible = false
    } else {
        when {
            // 限免
            item.limit_free == 1 -> {
                tvPrice.setText(R.string.mainCourse_limit)
                tvPrice.setTextColor(getColor(R.color.payPrice_vip))
                tvOldPrice.isInvisible = true
            }
            // VIP免费
            item.mfree == 1 -> {
                tvPrice.setText(R.string.mainCourse_vipFree)
                tvPrice.setTextColor(getColor(R.color.payPrice_vip))
                tvOldPrice.strikeThroughText = false
                tvOldPrice.setTextColor(getColor(R.color.payPrice_price))
                tvOldPrice.text = getString(R.string.mainCourse_price, item.total_amount)
                // The original amount is shown unstruck only if total_amount is non-null,
                // non-empty and not exactly "0"; the check compares strings, so "0.00" would still
                // be shown.
                tvOldPrice.isInvisible = !(item.total_amount?.isNotEmpty() == true && item.total_amount != "0")
            }

            else -> {
                // Paid case: the current price comes from total_amount in a fixed ARGB colour and
                // the old price from price, struck through.
                tvPrice.isVisible = true
                tvPrice.text = getString(R.string.mainCourse_price, item.total_amount)
                tvPrice.setTextColor(0xFFB57BFF.toInt())
                tvOldPrice.strikeThroughText = true
                tvOldPrice.setTextColor(getColor(R.color.payPrice_strikeThrough))
                tvOldPrice.text = getString(R.string.mainCourse_price, item.price)
                // E.g. price "99" is shown struck through, while null, "" or "0" leaves the old
                // price invisible.
                tvOldPrice.isInvisible = !(item.price?.isNotEmpty() == true && item.price != "0")
            }
        }
    }
}

/**
 * 适用于实现了[PayTypeInterface]和[PriceInterface]的UI模型页面批量绑定
 */
public fun <T> ViewHolder<T>.bindPriceByPayType(tvPrice: TextView, tvOldPrice: TextView, item: T)
        where T : PriceInterface, T : PayTypeInterface {
    // Values other than 0 to 3 clear the price text and hide the old price.
    when (item.payType) {
        // Maps payType onto the same three layouts as bindPaymentPrice: 1 and 3 like mfree, 2 like
        // the paid case, 0 like limit_free.
        1, 3 -> {
            // 如果是vip免费则显示会员免费文本
            tvPrice.setText(R.string.mainCourse_vipFree)
            tvPrice.setTextColor(getColor(R.color.payPrice_vip))
            tvOldPrice.strikeThroughText = false
            tvOldPrice.setTextColor(getColor(R.color.payPrice_price))
            tvOldPrice.text = getString(R.string.mainCourse_price, item.total_amount)
            tvOldPrice.isInvisible =
                !(item.total_amount?.isNotEmpty() == true && item.total_amount != "0")
        }

        2 -> {
            //划线价格
            tvPrice.isVisible = true
            tvPrice.text = getString(R.string.mainCourse_price, item.total_amount)
            tvPrice.setTextColor(0xFFB57BFF.toInt())
            tvOldPrice.strikeThroughText = true
            tvOldPrice.setTextColor(getColor(R.color.payPrice_strikeThrough))
            tvOldPrice.text = getString(R.string.mainCourse_price, item.price)
            tvOldPrice.isInvisible = !(item.price?.isNotEmpty() == true && item.price != "0")
        }

        0 -> {
            //限免
            tvPrice.setText(R.string.mainCourse_limit)
            tvPrice.setTextColor(getColor(R.color.payPrice_vip))
            tvOldPrice.isInvisible = true
        }

        else -> {
            // Clearing the text keeps a reused holder from showing the previous item's price.
            tvPrice.text = ""
            tvOldPrice.isInvisible = true
        }
    }
}
