/*
 * Returns the host activity's ViewModelStore on each call, and requireActivity throws while the
 * fragment is detached.
 */
package com.torleren.util.kotlin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
