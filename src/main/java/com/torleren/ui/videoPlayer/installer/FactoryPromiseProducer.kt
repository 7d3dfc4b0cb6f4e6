/*
 * Wraps a ViewModel-building block in a new PromisedViewModelFactory each time a lazy delegate
 * asks for its factory.
 */
package com.torleren.ui.videoPlayer.installer

import androidx.lifecycle.ViewModel

class FactoryPromiseProducer(
    private val factoryProducer: () -> ViewModel?
) : () -> PromisedViewModelFactory {
    override fun invoke(): PromisedViewModelFactory {
        return PromisedViewModelFactory(factoryProducer)
    }
}
