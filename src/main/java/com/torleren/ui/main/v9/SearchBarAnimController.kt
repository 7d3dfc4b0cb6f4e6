/*
 * Drives a single search bar view. It binds a section into the view through a search binder whose
 * click opens the search route, and it shows or hides the view with a drop, tilt, shrink and fade.
 * A RecyclerView scroll listener keyed on the current position toggles visibility. bindAppBar adds
 * a collapse fraction listener that moves the bar's margins and turns swipe refresh on or off.
 * Once bindAppBar has run, position 0 pins the bar, so visibility requests are ignored and the
 * scroll threshold becomes -1.
 */
package com.torleren.ui.main.v9

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.updateMarginsRelative
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.CollapseFractionListener
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemMainV9SearchBinding
import com.torleren.util.DimenUtil
import com.torleren.v9binding.V9SearchBinder
import com.torleren.widget.RecyclerViewScrollPositionOutOfIndexListener
import com.torleren.util.DensityUtils

/**
 * 搜索部件动画逻辑。
 */
class SearchBarAnimController(
    private val binding: ItemMainV9SearchBinding
) {

    companion object {
        /**
         * Bound at construction before any real section arrives, and passed by
         * MainV9CourseFragment as its first header.
         */
        val defaultSection: V9MainSection =
            V9MainSection(title = "\u601d\u60f3 \u5927\u5496 \u76f4\u64ad \u524d\u6cbf")
    }

    private val sectionBinder = SearchNavigationListener()

    private var offsetListener: CollapseFractionListener? = null

    /**
     * The one holder around the given binding, reused for every bind.
     */
    private val holder = ViewBindingHolder<V9MainSection, ItemMainV9SearchBinding>(binding)

    /**
     * 当前位置
     */
    private var position = -1

    /**
     * true 展开
     * false 收起
     */
    private var expanded = false

    init {
        // The root must already have a ViewGroup parent, otherwise this cast throws.
        val parent = binding.root.parent as ViewGroup
        // 初始化
        sectionBinder.onViewHolderCreated(holder, parent)
        sectionBinder.onBindViewHolder(holder, defaultSection, emptyList())
        //初始展开
        expanded = true
    }

    /**
     * 更新当前位置及展示数据
     */
    fun updatePosition(position: Int, section: V9MainSection) {
        this.position = position
        sectionBinder.onBindViewHolder(holder, section, emptyList())
        // Layout and visibility are refreshed only after bindAppBar. With it bound, position 0
        // hits the early return in animateVisibility and keeps its state, and any other position
        // hides the bar without animation.
        offsetListener?.let {
            updateLayout(it.fraction)
            animateVisibility(position == 0, animation = false)
        }
    }

    /**
     * 有无动画
     */
    fun animateVisibility(visible: Boolean, animation: Boolean) {
        // 忽略收起
        if (offsetListener != null && position == 0)
            return
        // 直接返回，状态无变化
        if (expanded == visible)
            // A request matching the current state does nothing, so repeated scroll callbacks
            // don't restart the animation.
            return
        // 取消当前动画
        val binding = binding.root
        val animate = binding.animate()
        // Stops any running animation at its current values before the new target is applied.
        animate.cancel()
        //修改状态
        expanded = visible
        if (!animation) {
            // Snaps without animating: hidden is 12dp lower, rotated -90 degrees on X, scaled to
            // 0.9 and transparent, and shown resets all to 0, 1 and 1. Visibility itself is not
            // changed here.
            binding.translationY = DensityUtils.dpToPxFloat(binding.context, if (visible) 0f else 12F)
            binding.rotationX = if (visible) 0f else -90F
            binding.scaleX = if (visible) 1.0f else 0.9F
            binding.scaleY = if (visible) 1.0f else 0.9F
            binding.alpha = if (visible) 1f else 0F
        } else {
            animate.translationY(DensityUtils.dpToPxFloat(binding.context, if (visible) 0f else 12F))
                .rotationX(if (visible) 0f else -90F)
                .scaleX(if (visible) 1.0f else 0.9F)
                .scaleY(if (visible) 1.0f else 0.9F)
                .alpha(if (visible) 1f else 0F)
                .setDuration(300)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        this@SearchBarAnimController.binding.root.visibility =
                            if (expanded) View.VISIBLE else View.GONE
                    }

                    // Made visible first so that a bar left GONE by an earlier hide can animate
                    // back in.
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        this@SearchBarAnimController.binding.root.visibility = View.VISIBLE
                    }
                })
                .start()
        }
    }

    /**
     * 根据滚动消失。
     */
    fun attachScrollListener(collapsible: Boolean, recyclerView: RecyclerView?) {
        // 显示
        binding.root.visibility = View.VISIBLE
        // 收起
        if (!collapsible) {
            // expanded is forced true so the following hide passes the no-change check and snaps
            // the bar hidden, unless the pinned position 0 return applies.
            expanded = true
            animateVisibility(false, false)
        }
        // 监听滚动
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(object : RecyclerViewScrollPositionOutOfIndexListener() {
                // -1 while the bar is pinned at position 0 with the app bar bound, otherwise the
                // current position.
                override fun getThresholdPosition(): Int =
                    if (offsetListener != null && position == 0) -1 else position

                override fun onOutOfIndexChanged(out: Boolean) {
                    animateVisibility(out, true)
                }
            })
        }
    }


    /**
     * 用于CollapsingToolbarLayout。
     * 根据AppBarLayout的拖拽距离做出线性动画。
     */
    fun bindAppBar(appBar: AppBarLayout, collapsingToolbar: CollapsingToolbarLayout, swipeRefresh: SwipeRefreshLayout) {
        val listener = object : CollapseFractionListener(collapsingToolbar) {
            override fun onCollapseFraction(float: Float) {
                updateLayout(float)
                // Swipe refresh is enabled only while the reported fraction is exactly 0.
                swipeRefresh.isEnabled = float == 0f
            }
        }
        // Setting this marks the app bar as bound for updatePosition, animateVisibility and the
        // scroll threshold.
        offsetListener = listener
        appBar.addOnOffsetChangedListener(listener)
    }

    /**
     * 更新搜索栏位置
     */
    private fun updateLayout(float: Float) {
        // At position 0 the start margin grows with the fraction, so a fraction of 0.5 gives 16dp
        // plus half of 47dp, truncated to whole pixels. Other positions use a fixed 16dp plus
        // 47dp. Start and end margins are always equal.
        val start = if (position == 0) (DimenUtil.dp2px(16f) + (DimenUtil.dp2px(47f) * float)).toInt()
        else DimenUtil.dp2px(16f) + DimenUtil.dp2px(47f)

        val top = if (position == 0) DimenUtil.dp2px(50f) else DimenUtil.dp2px(6f)

        val binding = binding.root
        // Returns early when the margins already match, so repeated fraction callbacks set no new
        // layout params.
        if (((binding.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) == top
            && ((binding.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0) == start
            && ((binding.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0) == start) {
            return
        }

        (binding.layoutParams as ViewGroup.MarginLayoutParams).run {
            updateMarginsRelative(start = start, top = top, end = start)
            // Reassigning layoutParams makes the view lay out again with the new margins.
            binding.layoutParams = this
        }
    }

    /**
     * 跳转搜索页面
     */
    class SearchNavigationListener : V9SearchBinder() {

        override fun onItemClick(section: V9MainSection) {
            //没有传参
            ARouter.getInstance().build("/search/search").navigation()
        }

    }

}
