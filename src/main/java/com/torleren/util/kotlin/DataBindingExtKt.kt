/*
 * Kotlin shortcuts for data-binding callbacks. They wrap a lambda in an OnPropertyChangedCallback
 * or OnRebindCallback and pass the receiver itself, not the sender argument, to the lambda. The
 * lifecycle variant registers one object both as a property callback and as a lifecycle observer,
 * so the owner's ON_DESTROY detaches it from the observable.
 */
package com.torleren.util.kotlin

import androidx.databinding.Observable
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * This only builds the callback and registers nothing, so the caller must add it with
 * addOnPropertyChangedCallback and keep it in order to remove it later.
 */
inline fun <T : Observable> T.createOnPropertyChanged(crossinline block: (sender: T, propertyId: Int) -> Unit): Observable.OnPropertyChangedCallback {
    return object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            block(this@createOnPropertyChanged, propertyId)
        }
    }
}


/**
 * The action runs after every bind of this binding, with the bound binding as receiver, after the
 * super call.
 */
inline fun <T : ViewDataBinding> T.addOnBoundAction(crossinline action: T.() -> Unit) {
    addOnRebindCallback(object : OnRebindCallback<T>() {
        override fun onBound(binding: T) {
            super.onBound(binding)
            action(binding)
        }
    })
}


/**
 * 内联 [Observable.addOnPropertyChangedCallback]
 */
inline fun <T : Observable> T.addOnPropertyChanged(crossinline block: T.(propertyId: Int) -> Unit) {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            block(this@addOnPropertyChanged, propertyId) //sender当成自己转发
        }
    })
}

/**
 * 基于生命周期[owner]管理的Callback
 */
inline fun <T : Observable> T.addOnPropertyChangedWithLifecycle(owner: LifecycleOwner, crossinline block: T.(propertyId: Int) -> Unit) {
    // A destroyed owner would never deliver ON_DESTROY to a new observer, so nothing is registered
    // in that case.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
        return
    }
    val callback = object : LifecycleOnPropertyChangedCallback(this) {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            block(this@addOnPropertyChangedWithLifecycle, propertyId) //sender当成自己转发
        }
    }
    // Both registrations use the same object, which removes itself from this observable when
    // ON_DESTROY arrives.
    owner.lifecycle.addObserver(callback)
    addOnPropertyChangedCallback(callback)
}
