/*
 * Wraps a ViewModel-building block into a function that returns a new ActivityViewModelFactory
 * around that block each time it is called.
 */
package com.torleren.util.kotlin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(private val factoryProducerBlock: () -> ViewModel) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ActivityViewModelFactory(factoryProducerBlock)
}
