/*
 * Keeps a group of Checkable views in step with a ViewPager. Registered as its page-change
 * listener, it checks the view whose index matches the selected page.
 */
package com.torleren.viewModel

import android.widget.Checkable
import androidx.viewpager.widget.ViewPager

/**
 * [ViewPager.addOnPageChangeListener]多视图Checkable联动
 */
class ViewPagerRadioGroupIndicatorListener<T : Checkable>(private vararg val idsInRadioGroup: T) :
    ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        // Unchecks all other views. A position beyond the array leaves every view unchecked.
        idsInRadioGroup.forEachIndexed { index, v -> v.isChecked = index == position }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
