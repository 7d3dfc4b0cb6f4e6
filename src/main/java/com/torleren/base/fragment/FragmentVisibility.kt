/*
 * Two extension checks scan the fragments a manager currently holds, the fragment's child manager
 * or the activity's support manager, and return true as soon as one is ContentReadyAware, resumed,
 * visible and reports its content ready.
 */
package com.torleren.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * 判断是否存在同时满足以下条件的子Fragment：
 * 1. 实现了[ContentReadyAware]
 * 2. [Fragment.isResumed]
 * 3. [Fragment.isVisible]
 * 4. [ContentReadyAware.isContentReady]
 *
 */
fun Fragment.hasVisibleChildFragment(): Boolean = childFragmentManager.fragments.any {
    // The type check comes first so isContentReady can be called on the cast fragment; an empty
    // fragment list yields false.
    it is ContentReadyAware && it.isResumed && it.isVisible && it.isContentReady()
}

/**
 * 判断 Activity 中是否存在同时满足以下条件的Fragment：
 * 1. 实现了[ContentReadyAware]
 * 2. [Fragment.isResumed]
 * 3. [Fragment.isVisible]
 * 4. [ContentReadyAware.isContentReady]
 *
 */
fun FragmentActivity.hasVisibleSupportFragment(): Boolean =
    supportFragmentManager.fragments.any {
        it is ContentReadyAware && it.isResumed && it.isVisible && it.isContentReady()
    }
