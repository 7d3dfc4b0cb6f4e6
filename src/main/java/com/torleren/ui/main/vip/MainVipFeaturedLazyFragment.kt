/*
 * Lazily created wrapper around NewVipFeaturedFragment that forwards scroll-to-top requests and
 * resets the host's action bar and status bar on resume.
 */
package com.torleren.ui.main.vip

import androidx.appcompat.app.AppCompatActivity
import com.torleren.base.fragment.LazyInitInnerFragment
import com.torleren.ui.main.ScrollToTopListener
import qiu.niorgai.StatusBarCompat

class MainVipFeaturedLazyFragment : LazyInitInnerFragment<NewVipFeaturedFragment>(), ScrollToTopListener {

    override fun createFragment(): NewVipFeaturedFragment {
        return NewVipFeaturedFragment()
    }

    override fun scrollToTop() {
        fragment.scrollToTop()
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {//可见
            val requireActivity = requireActivity()
            (requireActivity as AppCompatActivity).setSupportActionBar(null)
            StatusBarCompat.translucentStatusBar(requireActivity, true)
        }
    }
}
