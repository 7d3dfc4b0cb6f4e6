/*
 * Adapts another named delegate so that a property of type R is stored as that delegate's type T.
 * Reads pass the wrapped delegate's value through deserialize, writes pass through serialize
 * first, and the key is the one the wrapped delegate derives.
 */
package com.torleren.util.sp

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * 类型转换委托
 *
 * 借助另一个委托存取，读写时在两种类型之间转换。
 *
 * 这个类的作用：可以将IntArray转换为String存储。
 */
abstract class ConvertingSpValue<T, R>(private val spSaver: AbsSpSaver.NamedSpDelegate<T>) :
    AbsSpSaver.AbsSpDelegate<R>() {

    abstract fun deserialize(value: T): R

    abstract fun serialize(value: R): T

    override fun keyOf(property: KProperty<*>): String = spSaver.keyOf(property)

    /**
     * deserialize receives whatever the wrapped delegate returns for an absent key.
     */
    override fun readValue(sp: SharedPreferences, key: String): R =
        deserialize(spSaver.readValue(sp, key))

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: R) {
        spSaver.writeValue(editor, key, serialize(value))
    }
}
