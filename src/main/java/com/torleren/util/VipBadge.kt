/*
 * Turns a numeric mid into a VIP badge: a colour, a bundled drawable, or a TextView showing a
 * coloured label and an optional remote icon. Values 14 to 18 get a colour, a drawable and a
 * label. Value 13 gets only a grey label in bindBadge, with no drawable or colour. Any other value
 * gives transparent, null or a hidden view. bindBadge styles the view and then picks the case.
 * loadIcon fetches the icon through the Glide request manager into BadgeDrawableTarget, which
 * places it at the start of the text. Each visibility change is also reported to VdsAgent.
 */
package com.torleren.util

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.growingio.android.sdk.autoburry.VdsAgent
import com.torleren.bean.user.User
import com.torleren.component_base.R
import com.torleren.util.glide.TextViewDrawableTarget
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.glide.withDefaultTransition
import com.torleren.viewModel.setDrawableStart
import com.torleren.util.DensityUtils

object VipBadge {

    /**
     * Glide target that hands the loaded drawable, or null, to setDrawableStart on the bound
     * TextView.
     */
    class BadgeDrawableTarget(view: TextView) : TextViewDrawableTarget(view) {

        override fun applyDrawable(drawable: Drawable?) {
            view.setDrawableStart(drawable)
        }
    }

    /**
     * A null or blank icon clears the start drawable at once, removing any icon left from an
     * earlier bind of the same view. Otherwise the image is requested as a square of 15dp
     * converted to pixels, for example 45px at density 3.
     */
    private fun TextView.loadIcon(icon: String?) {
        if (icon.isNullOrBlank()) {
            setDrawableStart(null)
        } else {
            requestManagerFor().load(icon).override(DensityUtils.dp2px(context, 15f))
                .withDefaultTransition().into(BadgeDrawableTarget(this))
        }
    }

    /**
     * Returns 0, which is fully transparent, for any mid outside 14 to 18, including 13.
     */
    @ColorInt
    fun getBadgeColor(mid: Int): Int = when (mid) {
        // ARGB literals are Longs; toInt() keeps the bit pattern, so an opaque colour becomes a
        // negative Int.
        14 -> 0xFFFFC63D.toInt()
        15 -> 0xFFFF663D.toInt()
        16 -> 0xFF3DFDFF.toInt()
        17 -> 0xFF3D81FF.toInt()
        18 -> 0xFFAF3DFF.toInt()
        else -> 0x0.toInt()
    }

    /**
     * Value 13 and any unknown mid fall to else and give null. getUserBadgeDrawable passes 13 for
     * a null user, so it also gets null.
     */
    fun getBadgeDrawable(context: Context, mid: Int, isLandscape: Boolean = true): Drawable? = when (mid) {
        14 -> ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_baifuzhang)
        15 -> ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_yinyiqishi)
        16 -> ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_bojinjueshi)
        17 -> ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_heizuanxingshi)
        18 -> ContextCompat.getDrawable(context, R.drawable.ic_vip_level_danmaku_zhihuiyuanlao)
        else -> null
    }?.also {
        // Drawables from ContextCompat start with empty bounds. Setting them to the intrinsic size
        // lets callers draw the drawable without sizing it first.
        it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
    }

    /**
     * 获取用户等级徽章Drawable.
     */
    fun getUserBadgeDrawable(context: Context, user: User?, isLandscape: Boolean = true): Drawable? =
        getBadgeDrawable(context, user?.mid ?: 13, isLandscape)

    private fun createBadgeText(name: String, @ColorInt bgColor: Int): SpannableString {
        // The padding spaces make the background colour run one space past each side of the name.
        // For example, "VIP" becomes " VIP ", with the span over 0 to 5. With INCLUSIVE_EXCLUSIVE,
        // text inserted at the start takes the span and text appended at the end does not.
        val string = SpannableString(" $name ")
        string.setSpan(BackgroundColorSpan(bgColor), 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    /**
     * 绑定VIP徽章.
     *
     * @param showNoneVipBadge 是否显示非VIP用户徽章.
     */
    fun bindBadge(view: TextView, mid: Int?, icon: String?, showNoneVipBadge: Boolean = false) {
        // A null mid skips this check and reaches the else branch, which also hides the view.
        if (mid == 13 && !showNoneVipBadge) {
            view.visibility = View.GONE
            VdsAgent.onSetViewVisibility(view, View.GONE)
            return
        }
        // Styling is applied before the case is chosen, so it stays on the view even when else
        // hides it.
        view.gravity = Gravity.CENTER_VERTICAL
        view.compoundDrawablePadding = DensityUtils.dp2px(view.context, 3f)
        // The single-argument setTextSize uses sp units.
        view.textSize = 9f
        view.setTextColor(0xFFFFFFFF.toInt())
        when {
            // Value 13 never shows an icon; the start drawable is cleared even when an icon URL is
            // passed.
            mid == 13 -> {
                view.text = createBadgeText("掌旗官", 0xFF878B95.toInt())
                view.loadIcon(null)
                view.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            }
            mid == 14 -> {
                view.text = createBadgeText("百夫长VIP", 0xFF606659.toInt())
                view.loadIcon(icon)
                view.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            }
            mid == 15 -> {
                view.text = createBadgeText("银翼骑士VIP", 0xFFA4A59C.toInt())
                view.loadIcon(icon)
                view.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            }
            mid == 16 -> {
                view.text = createBadgeText("铂金爵士VIP", 0xFFB9A982.toInt())
                view.loadIcon(icon)
                view.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            }
            mid == 17 -> {
                view.text = createBadgeText("黑钻星使VIP", 0xFFB99550.toInt())
                view.loadIcon(icon)
                view.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            }
            mid == 18 -> {
                view.text = createBadgeText("智慧元老VIP", 0xFFF7D586.toInt())
                view.loadIcon(icon)
                view.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(view, View.VISIBLE)
            }

            else -> {
                // Covers null and any value outside 13 to 18. The text and start drawable are left
                // as they were.
                view.visibility = View.GONE
                VdsAgent.onSetViewVisibility(view, View.GONE)
            }
        }
    }
}
