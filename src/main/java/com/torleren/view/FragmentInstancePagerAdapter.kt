/*
 * Serves a FragmentPageSource to the older ViewPager through FragmentStatePagerAdapter, resuming
 * only the current fragment. Count and items come from the delegated pageSource. getItemPosition
 * lets the pager keep existing fragments after the page list changes by matching each one to a
 * page by class and recorded arguments.
 */
package com.torleren.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.torleren.util.kotlin.BundleUtils

/**
 *
 * 基于[FragmentStatePagerAdapter]的静态列表管理脚手架类
 * @property pageSource FragmentPageSource
 */
class FragmentInstancePagerAdapter @JvmOverloads constructor(
    fm: FragmentManager,
    private val pageSource: FragmentPageSource = FragmentPageList(),
) : FragmentStatePagerAdapter(
    fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
), FragmentPageSource by pageSource {

    override fun getCount() = getItemCount()

    override fun getItem(position: Int) = createFragment(position)

    /**
     * 按页面类型与参数查找旧Fragment当前的位置，以便让adapter可以复用旧Fragment；找不到时返回[POSITION_NONE]。
     */
    override fun getItemPosition(pageFragment: Any): Int {
        return when {
            // Returning POSITION_NONE makes the pager drop and recreate that fragment.
            pageFragment !is Fragment || pageSource !is FragmentPageList -> {
                POSITION_NONE
            }
            else -> {
                // The first matching page wins, so pages with the same class and equal arguments
                // all map to the earliest index.
                pageSource.pages.indexOfFirst {
                    matchesPage(pageFragment, it)
                }.takeIf { it >= 0 } ?: POSITION_NONE
            }
        }
    }

    private fun matchesPage(pageFragment: Fragment, pageInfo: FragmentPageList.PageInfo<*>): Boolean {
        // isInstance also accepts subclasses of the page's class.
        if (!pageInfo.pageClass.isInstance(pageFragment))
            return false

        val pageArgs = pageInfo.arguments
        val fragmentArgs = pageFragment.arguments
        return when {
            // The same reference, including both being null, counts as a match; exactly one null
            // does not.
            pageArgs === fragmentArgs -> true
            pageArgs == null || fragmentArgs == null -> false
            else -> BundleUtils.bundleEquals(pageArgs, fragmentArgs)
        }
    }
}
