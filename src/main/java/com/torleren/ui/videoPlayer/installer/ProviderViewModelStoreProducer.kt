/*
 * Returns the host provider's ViewModelStore on each call, giving unkeyed ViewModel lazies their
 * owning store.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.lifecycle.ViewModelStore

class ProviderViewModelStoreProducer(private val provider: VideoDetailViewModelProvider<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = provider.viewModelStore
}
