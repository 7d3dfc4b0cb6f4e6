package com.torleren.util.kotlin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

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

/** The page that a [FragmentStateAdapter]'s pager shows now, found by the tag ("f" and the item id) the adapter adds it under. */
fun ViewPager2.getCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    val pages = adapter as? FragmentStateAdapter ?: return null
    if (currentItem !in 0 until pages.itemCount) return null
    return fragmentManager.findFragmentByTag("f${pages.getItemId(currentItem)}")
}
