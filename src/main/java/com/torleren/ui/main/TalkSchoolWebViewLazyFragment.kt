/*
 * Wraps TalkSchoolWebViewFragment for lazy creation and forwards scroll-to-top to the wrapped
 * instance.
 */
package com.torleren.ui.main

import com.torleren.base.fragment.LazyInitInnerFragment

/**
 * [TalkSchoolWebViewFragment]的懒加载包装类。
 */
internal class TalkSchoolWebViewLazyFragment : LazyInitInnerFragment<TalkSchoolWebViewFragment>(), ScrollToTopListener {

    override fun createFragment(): TalkSchoolWebViewFragment {
        return TalkSchoolWebViewFragment()
    }

    /**
     * Reads the inner fragment from the base class.
     */
    override fun scrollToTop() {
        fragment.scrollToTop()
    }
}
