/*
 * Read-only View property stored in the tag under tagId, made by creator on first read when the
 * tag is empty.
 */
package com.torleren.util.kotlin

import android.view.View
import androidx.annotation.IdRes
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * View tag 懒加载委托，无值时用 creator 创建并保存到 tag 中
 */
class ViewTagLazy<R>(
    @IdRes private val tagId: Int,
    private val creator: (View) -> R
) : ReadOnlyProperty<View, R> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: View, property: KProperty<*>): R {
        // A null tag, including one explicitly set to null, runs creator again and stores its
        // result.
        return thisRef.getTag(tagId) as R? ?: run {
            creator(thisRef).also {
                thisRef.setTag(tagId, it)
            }
        }
    }
}
