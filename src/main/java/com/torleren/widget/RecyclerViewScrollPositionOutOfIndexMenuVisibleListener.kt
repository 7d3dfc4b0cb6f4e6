/*
 * Fades a menu icon in when the list is out of index and out when it returns. A threshold below 0,
 * the default, keeps the base listener silent until setThreshold is called. Repeated reports are
 * dropped by comparing them with menuVisible. A single 300 ms animator is reused for both
 * directions.
 */
package com.torleren.widget

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.MenuItem

/**
 * 根据RecyclerView是否越界来控制MenuItem图标显隐
 *
 * @param menuGetter MenuItem提供器
 * @see RecyclerViewScrollPositionOutOfIndexListener
 * @see LinearLayoutManager
 * */
class RecyclerViewScrollPositionOutOfIndexMenuVisibleListener(private val menuGetter: Function0<MenuItem?>) :
    RecyclerViewScrollPositionOutOfIndexListener() {

    private var menuVisible = false
    private var fadeAnimator: ValueAnimator? = null
    private var threshold = -1
    override fun getThresholdPosition(): Int {
        return threshold
    }

    fun setThreshold(threshold: Int) {
        this.threshold = threshold
    }

    companion object {
        private fun updateIconAlpha(icon: Drawable, menu: MenuItem, animator: ValueAnimator) {
            val alpha = animator.animatedValue as Int
            icon.alpha = alpha
            icon.invalidateSelf()
            // At alpha 0 the item is disabled, so a hidden icon cannot be tapped.
            menu.isEnabled = alpha != 0
        }
    }

    override fun onOutOfIndexChanged(outOfIndex: Boolean) {
        if (menuVisible == outOfIndex) return
        val menu = menuGetter.invoke()
        // Returns before recording the new state, so a later call retries once the menu and its
        // icon exist.
        val icon = menu?.icon ?: return
        var animator = fadeAnimator
        // The animator is created once. Its update listener is replaced on each call, so it
        // animates the current icon and menu.
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 255).apply {
                duration = 300L
            }
            fadeAnimator = animator
        }
        animator.removeAllUpdateListeners()
        animator.addUpdateListener { valueAnimator ->
            updateIconAlpha(icon, menu, valueAnimator)
        }
        // The direction is chosen on each call; calling start() plays from the first of these
        // values.
        animator.setIntValues(
            *if (outOfIndex) intArrayOf(
                0,
                255
            ) else intArrayOf(255, 0)
        )
        animator.start()
        menuVisible = outOfIndex
    }
}
