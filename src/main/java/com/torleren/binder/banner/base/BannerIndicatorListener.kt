/*
 * Base type for banner indicators that receive page events from both ViewPager and ViewPager2,
 * with separate hooks for view setup and data binding.
 */
package com.torleren.binder.banner.base

import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * viewpager 样式
 */
abstract class BannerIndicatorListener<Flash> : ViewPager2.OnPageChangeCallback(), ViewPager.OnPageChangeListener {
    abstract fun reset()

    abstract fun bindData(data: List<Flash>?)
}
