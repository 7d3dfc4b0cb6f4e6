/*
 * Reports pause and resume to StatDispatcher for fragments whose view is a direct child of a
 * ViewPager. One shared object is registered per manager. When a fragment's view holds its own
 * vp_content ViewPager, the object registers itself on that fragment's childFragmentManager, so
 * nested paging is followed at any depth.
 */
package com.torleren.util.statistics.internal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.torleren.lib_analytics.R

internal object StatInnerFragmentLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        super.onFragmentPaused(fm, f)
        if (f.view?.parent is ViewPager) {
            StatDispatcher.dispatchFragmentPaused(f)
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        super.onFragmentResumed(fm, f)
        if (f.view?.parent is ViewPager) {
            StatDispatcher.dispatchFragmentResumed(f)
        }
    }

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(fm, f, v, savedInstanceState)
        if (f.view?.findViewById<View>(R.id.vp_content) is ViewPager) {
            // 存在 ViewPager 容器
            f.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
            // Removing before adding keeps a single registration when the fragment's view is
            // created again.
            f.childFragmentManager.registerFragmentLifecycleCallbacks(this, false)
        }
    }
}
