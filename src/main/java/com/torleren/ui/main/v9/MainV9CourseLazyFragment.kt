/*
 * Builds a MainV9CourseFragment through createFragment and passes scrollToTop on to the fragment
 * held by the base class.
 */
package com.torleren.ui.main.v9

import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.ui.main.ScrollToTopListener

class MainV9CourseLazyFragment : LazyInitInnerFragment<MainV9CourseFragment>(), ScrollToTopListener {
    override fun createFragment(): MainV9CourseFragment = MainV9CourseFragment()
    override fun scrollToTop() {
        fragment.scrollToTop()
    }
}
