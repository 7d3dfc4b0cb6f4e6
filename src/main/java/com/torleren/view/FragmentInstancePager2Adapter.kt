/*
 * Serves a FragmentPageSource to ViewPager2 by delegating its members to pageSource. Insertion and
 * removal are overridden so that each change to the page list is followed by the matching item
 * notification. When pageSource is a FragmentPageList, removal edits its pages directly so that
 * each removed index can be reported.
 */
package com.torleren.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 基于[FragmentStateAdapter]的静态列表
 */
class FragmentInstancePager2Adapter @JvmOverloads constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val pageSource: FragmentPageSource = FragmentPageList(),
) : FragmentStateAdapter(fragmentManager, lifecycle), FragmentPageSource by pageSource {

    /**
     * Uses the activity's support FragmentManager and lifecycle, with a new empty
     * FragmentPageList.
     */
    constructor(fragmentActivity: FragmentActivity) : this(
            fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle
    )

    constructor(fragment: Fragment) : this(
            fragment.childFragmentManager, fragment.lifecycle
    )

    /**
     * @param position Int
     * @param clazz Class<T>
     * @param title CharSequence?
     * @param creator () -> T
     */
    override fun <T : Fragment> insertPage(position: Int, clazz: Class<T>, title: CharSequence?, creator: () -> T) {
        pageSource.insertPage(position, clazz, title, creator)
        // The notification comes after the insert, so the item count already includes the new
        // page.
        notifyItemInserted(position)
    }

    /**
     * @param clazz Class<T>
     */
    override fun <T : Fragment> removePages(clazz: Class<T>) {
        if (pageSource is FragmentPageList) {
            with(pageSource) {
                with(pages) {
                    // Walking from the end keeps the lower indices valid after each removeAt, so
                    // each notified index is correct at that moment. Example: pages [A, B, A],
                    // removing A, removes index 2 and then index 0.
                    for (i in lastIndex downTo 0) {
                        if (this[i].pageClass == clazz) {
                            removeAt(i)
                            // 处理notify
                            notifyItemRemoved(i)
                        }
                    }
                }
            }
        } else {
            // Other sources remove their pages themselves, and no item notification is sent here.
            pageSource.removePages(clazz)
        }
    }
}
