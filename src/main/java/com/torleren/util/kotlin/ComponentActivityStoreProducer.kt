/*
 * Returns the given activity's ViewModelStore on every call, so lookups use the activity's store.
 */
package com.torleren.util.kotlin

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ComponentActivityStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
