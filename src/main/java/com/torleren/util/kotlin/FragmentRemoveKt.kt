package com.torleren.util.kotlin

import androidx.fragment.app.Fragment

/** 从所在的 FragmentManager 中移除自己 */
fun Fragment.removeSelf() {
    if (isAdded) parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
}
