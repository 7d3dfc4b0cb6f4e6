/*
 * Wraps an inner fragment and adds it to the lazyInitPlaceHolder container only when lazy init
 * runs. The inner instance is taken from the child manager by tag when one is already there,
 * otherwise it is built once by createFragment.
 */
package com.torleren.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow

/**
 * 把真正的内部的Fragment延迟加载的包装类。
 * 通过延迟加载功能初始化Fragment实例。
 *
 * @param F 内部的Fragment的类型。
 *
 */
abstract class LazyInitInnerFragment<F : Fragment> : BaseDoubleCheckLazyInitFragment() {

    val fragment: F by lazy {
        childFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? F ?: createFragment()
    }

    abstract fun createFragment(): F

    final override fun onLazyInit() {
        if (!isLazyInitialized()) {
            // commitNow makes the inner fragment added before it returns, so a repeated onLazyInit
            // skips the add; state loss is allowed.
            childFragmentManager.commitNow(allowStateLoss = true) {
                add(com.torleren.lib_base.R.id.lazyInitPlaceHolder, fragment, FRAGMENT_TAG)
            }
        }
    }

    override fun isLazyInitialized() = fragment.isAdded

    companion object {
        private const val FRAGMENT_TAG = "fragment"
    }
}
