/*
 * Maps a View property onto the view's tag under tagId, so the value lives on the view, not in the
 * delegate.
 */
package com.torleren.util.kotlin

import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @see ViewTagLazy 如果想要在无值时自动创建
 */
class ViewTagDelegate<R>(
    @IdRes private val tagId: Int
) : ReadWriteProperty<View, R?> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: View, property: KProperty<*>): R? {
        // An unset tag reads as null.
        return thisRef.getTag(tagId) as R?
    }

    override fun setValue(thisRef: View, property: KProperty<*>, value: R?) {
        thisRef.setTag(tagId, value)
    }
}
