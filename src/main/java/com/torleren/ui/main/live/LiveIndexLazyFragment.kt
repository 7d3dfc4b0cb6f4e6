/*
 * Host fragment that lazily creates a LiveIndexJumpToTopFragment through createFragment and
 * forwards scroll-to-top requests to that inner fragment.
 */
package com.torleren.ui.main.live

import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.ui.main.ScrollToTopListener

/**
 * 直播首页宿主Fragment
 */
class LiveIndexLazyFragment :
    LazyInitInnerFragment<LiveIndexJumpToTopFragment>(), ScrollToTopListener {

    override fun createFragment() = LiveIndexJumpToTopFragment()

    override fun scrollToTop() {
        fragment.scrollToTop()
    }
}
