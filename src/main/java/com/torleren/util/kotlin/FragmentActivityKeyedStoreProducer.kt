/*
 * Supplies the ViewModelStore of the activity hosting the fragment, read at call time, and throws
 * if the fragment is detached.
 */
package com.torleren.util.kotlin

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityKeyedStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
