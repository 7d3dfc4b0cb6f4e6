/*
 * Supplies a new ViewModelFactory wrapping the same block on each call, serving as the factory
 * producer for ViewModel lazies.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.lifecycle.ViewModel

internal class ViewModelFactoryProducer(
    private val factoryProducerBlock: () -> ViewModel?
) : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        return ViewModelFactory(factoryProducerBlock)
    }
}
