package com.torleren.util.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Finds the fragment a ViewPager shows at a position.
 */
object FragmentPagerUtil {

    /**
     * A FragmentPagerAdapter's page is found by the tag it was added under; other fragment adapters
     * hand out the page they hold (or make it), which counts once it is added. Null without an
     * adapter, outside its pages, or before the page is added.
     */
    @JvmStatic
    fun findFragment(viewPager: ViewPager, fragmentManager: FragmentManager, position: Int): Fragment? {
        val adapter = viewPager.adapter ?: return null
        if (position !in 0 until adapter.count) return null
        if (adapter is FragmentPagerAdapter) {
            return fragmentManager.findFragmentByTag("android:switcher:${viewPager.id}:${adapter.getItemId(position)}")
        }
        return (adapter.instantiateItem(viewPager, position) as? Fragment)?.takeIf { it.isAdded }
    }
}
