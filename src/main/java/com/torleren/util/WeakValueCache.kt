package com.torleren.util

import java.util.WeakHashMap
import com.torleren.util.lambdaFunction.Callback2

/**
 * Keys are held weakly but values strongly, so a value that references its key keeps the entry
 * alive.
 */
open class WeakValueCache<T, R>(private val creator: Callback2<out R>) {
    private val cache = WeakHashMap<T, R>()

    fun get(context: T): R {
        var r = cache[context]
        // A key mapped to null counts as absent, and the creator runs again.
        if (r == null) {
            r = creator.invoke()
            cache[context] = r
        }
        @Suppress("UNCHECKED_CAST")
        return r as R
    }
}
