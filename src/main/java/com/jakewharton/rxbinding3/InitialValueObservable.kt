/*
 * Emits initialValue to each direct subscriber right after subscribing it to the source;
 * asObservable returns an inner view that subscribes to the source only and skips that value.
 */
package com.jakewharton.rxbinding3

import io.reactivex.Observable
import io.reactivex.Observer

abstract class InitialValueObservable<T : Any> : Observable<T>() {

    fun asObservable() : Observable<T> {
        return DelegateObservable()
    }

    abstract fun subscribeSource(observer: Observer<in T>)

    abstract val initialValue: T

    public override fun subscribeActual(observer: Observer<in T>) {
        subscribeSource(observer)
        observer.onNext(initialValue)
    }

    inner class DelegateObservable : Observable<T>() {

        public override fun subscribeActual(observer: Observer<in T>) {
            subscribeSource(observer)
        }

    }

}
