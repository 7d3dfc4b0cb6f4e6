/*
 * Hands keyed ViewModel lookups the store owned by a VideoDetailViewModelProvider host, read again
 * on each call.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.lifecycle.ViewModelStore

class KeyedProviderViewModelStoreProducer(private val provider: VideoDetailViewModelProvider<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = provider.viewModelStore
}
