/*
 * A property-changed callback that is also a lifecycle observer. On ON_DESTROY it unregisters
 * itself from the observable given at construction, and subclasses supply onPropertyChanged.
 */
package com.torleren.util.kotlin

import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleOnPropertyChangedCallback(private val observable: Observable) : Observable.OnPropertyChangedCallback(), LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            observable.removeOnPropertyChangedCallback(this)
        }
    }
}
