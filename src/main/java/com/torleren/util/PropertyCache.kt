package com.torleren.util

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A switch kept in memory for the life of its owner: false until it is set. */
class PropertyCache<T> : ReadWriteProperty<Any?, T> {

    private var value: Any? = false

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
