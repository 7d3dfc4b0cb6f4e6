/*
 * Hosts one child fragment whose class is picked at runtime by name. It builds the child through
 * the child fragment manager's factory and passes page-id and scroll-to-top requests on to it. The
 * name is held by a PersistentStringDelegate created with "detail".
 */
package com.torleren.ui.main

import androidx.fragment.app.Fragment
import app.analytics.TrackedPage
import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.util.kotlin.PersistentStringDelegate

class AnyLazyFragment : LazyInitInnerFragment<Fragment>(), ScrollToTopListener, TrackedPage {

    override fun createFragment(): Fragment {

        return childFragmentManager.fragmentFactory.instantiate(AnyLazyFragment::class.java.classLoader!!, childFragmentClassName)
    }

    override fun getPageId(): String? {
        // If the child is not a TrackedPage, or returns null, the stored class name is used as the
        // page id.
        return (fragment as? TrackedPage)?.getPageId() ?: childFragmentClassName
    }

    override fun scrollToTop() {
        (fragment as? ScrollToTopListener)?.scrollToTop()
    }

    private val store = PersistentStringDelegate("detail")
    var childFragmentClassName by store
}
