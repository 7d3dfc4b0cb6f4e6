package com.torleren.util

import android.content.Context
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * One value per [Context], made by [factory] when none is held and kept while it is still in use, e.g.
 * a RecycledViewPool shared by the lists of one screen.
 */
class LazyHolder<T>(private val factory: () -> T) {

    private val values = WeakHashMap<Context, WeakReference<T>>()

    fun get(context: Context): T = values[context]?.get() ?: factory().also { values[context] = WeakReference(it) }
}
