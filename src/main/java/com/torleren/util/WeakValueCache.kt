/*
 * Creates one value per key on first access and keeps it while the key stays reachable, because
 * WeakHashMap holds its keys weakly.
 */
package com.torleren.util

import java.util.WeakHashMap

open class WeakValueCache<T, R>(private val creator: () -> R) {
    private val cache = WeakHashMap<T, R>()

    operator fun get(context: T): R {
        var r = cache[context]
        if (r == null) {
            r = creator.invoke()
            cache[context] = r
        }
        @Suppress("UNCHECKED_CAST")
        return r as R
    }
}
