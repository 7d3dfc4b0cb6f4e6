/*
 * Extends the BGABanner library widget so the view pager can get inner padding and the banner a
 * fixed aspect ratio through ConstraintLayout. applyPaddingAndRatio keeps the pager padding as a
 * callback that addView runs once the BGAViewPager child is added, then sets dimensionRatio now or
 * after the next layout.
 */
package com.torleren.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import cn.bingoogolapple.bgabanner.BGAViewPager
import com.torleren.viewModel.updateLayoutParams

class BGABanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    cn.bingoogolapple.bgabanner.BGABanner(context, attrs, defStyleAttr) {

    private var paddingListener: (BGAViewPager) -> Unit = {}
    var onViewPagerCreated: (BGAViewPager) -> Unit = {}

    /**
     * @param vpPadding viewPager的padding
     * @param bannerPadding banner的padding
     * */
    fun applyPaddingAndRatio(vpPadding: Rect = Rect(), bannerPadding: Rect, ratio: Float) {
        if (vpPadding.left != 0 || vpPadding.top != 0 || vpPadding.right != 0 || vpPadding.bottom != 0) {
            // The padding runs only from addView, so it applies only to a pager added after this
            // call; clipToPadding false keeps pages drawing inside the padded area.
            paddingListener = {
                viewPager.clipToPadding = false
                viewPager.setPaddingRelative(vpPadding.left, vpPadding.top, vpPadding.right, vpPadding.bottom)
            }
        }

        // Until a layout has finished, measuredWidth is not final, so the ratio is set from a
        // one-shot listener that removes itself on its first call.
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
            addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    val w = measuredWidth
                    // Width minus all horizontal padding, divided by ratio, plus banner vertical
                    // padding, rounded by adding 0.5: width 1080, pager padding 40 each side,
                    // banner padding 10 top and bottom, ratio 2 give 1000/2+20 = 520, so 1080:520.
                    val h = ((w - vpPadding.left - vpPadding.right - bannerPadding.left - bannerPadding.right) / ratio + bannerPadding.top + bannerPadding.bottom + 0.5F).toInt()
                    // Outside a ConstraintLayout the ratio goes on the parent, whose params must
                    // then be ConstraintLayout.LayoutParams for the cast to hold.
                    val target: View = if (parent is ConstraintLayout) this@BGABanner else (parent as ViewGroup)
                    target.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        dimensionRatio = "$w:$h"
                        true
                    }
                }
            })
        } else {
            val w = measuredWidth
            val h = ((w - vpPadding.left - vpPadding.right - bannerPadding.left - bannerPadding.right) / ratio + bannerPadding.top + bannerPadding.bottom + 0.5F).toInt()
            val target: View = if (parent is ConstraintLayout) this@BGABanner else (parent as ViewGroup)
            target.updateLayoutParams<ConstraintLayout.LayoutParams> {
                dimensionRatio = "$w:$h"
                true
            }
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        if (child is BGAViewPager) {
            onViewPagerCreated(child)
            paddingListener(child)
        }
    }
}
