/*
 * Returns the attached activity's ViewModelStore for keyed lookups; requireActivity throws if the
 * fragment is detached.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class KeyedActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
