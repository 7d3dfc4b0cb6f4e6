/*
 * Supplies the hosting activity's ViewModelStore so that ViewModels resolved through it are shared
 * by the whole activity.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
