/*
 * Returns the given activity's ViewModelStore each time it is invoked, for use as a store
 * supplier.
 */
package com.torleren.util.kotlin

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentActivityKeyedStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
