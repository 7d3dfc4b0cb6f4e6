package com.torleren.util.kotlin

import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An extension property whose value is made once per receiver by [createCallback] and kept while
 * the receiver lives.
 */
abstract class CachedExtensionProperty<T : Any, V> : ReadOnlyProperty<T, V> {
    private val values = WeakHashMap<T, V>()

    abstract fun createCallback(thisRef: T): V

    override fun getValue(thisRef: T, property: KProperty<*>): V = values.getOrPut(thisRef) { createCallback(thisRef) }
}
