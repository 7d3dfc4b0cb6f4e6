package com.torleren.util.kotlin

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Removing a fragment from its host, and finding what it is hosted by. */
object FragmentUtils {

    /** Dismisses a dialog fragment, or takes any other fragment out of its manager. */
    @JvmStatic
    fun removeSelf(fragment: Fragment) {
        when {
            fragment is DialogFragment && fragment.showsDialog -> fragment.dismissAllowingStateLoss()
            fragment.isAdded && !fragment.parentFragmentManager.isDestroyed ->
                fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    /** The nearest parent fragment, or else the activity, that is a [clazz]; null if none is. */
    @JvmStatic
    fun <T> findCallback(fragment: Fragment, clazz: Class<T>): T? {
        var parent = fragment.parentFragment
        while (parent != null) {
            if (clazz.isInstance(parent)) return clazz.cast(parent)
            parent = parent.parentFragment
        }
        return fragment.activity?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
    }
}
