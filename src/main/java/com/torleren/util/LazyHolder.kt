package com.torleren.util

import android.content.Context
import java.util.WeakHashMap

/**
 * One value per [Context], made by [factory] on first use and kept while the context lives, e.g.
 * a RecycledViewPool shared by the lists of one screen.
 */
class LazyHolder<T>(private val factory: () -> T) {

    private val values = WeakHashMap<Context, T>()

    fun get(context: Context): T = values.getOrPut(context, factory)
}
