/*
 * Kotlin property delegates that bind properties of an AbsSpSaver to SharedPreferences keys. Reads
 * go through the saver's sp and writes through its editor, and the key comes from keyOf. The
 * companion's edit runs a batch of editor calls, then asks the saver to commit or apply them.
 */
package com.torleren.util.sp

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class AbsSpSaver : SpEditor {

    /**
     * 返回当前保存的[SharedPreferences]对象.
     */
    abstract val sp: SharedPreferences

    /**
     * 返回正确创建的[SharedPreferences.Editor]实例.
     */
    abstract val editor: SharedPreferences.Editor

    /**
     * 类委托属性抽象说明.
     * @param T 属性值类型.
     */
    abstract class AbsSpDelegate<T> : ReadWriteProperty<AbsSpSaver, T> {

        override fun getValue(thisRef: AbsSpSaver, property: KProperty<*>): T {
            // The key is resolved on every access, so a delegate holds no per-property state.
            val keyName = keyOf(property)
            return readValue(thisRef.sp, keyName)
        }

        override fun setValue(thisRef: AbsSpSaver, property: KProperty<*>, value: T) {
            val keyName = keyOf(property)
            // The value is only passed to the saver's editor; commit and apply are not called
            // here.
            return writeValue(thisRef.editor, keyName, value)
        }

        abstract fun readValue(sp: SharedPreferences, key: String): T

        abstract fun writeValue(editor: SharedPreferences.Editor, key: String, value: T)

        abstract fun keyOf(property: KProperty<*>): String
    }

    /**
     * [NamedSpDelegate]使用[key]来定位[SharedPreferences]的键.
     */
    abstract class NamedSpDelegate<T>(val key: String?) : AbsSpDelegate<T>() {

        /**
         * An explicit key wins; when key is null, a property named token uses "token".
         */
        override fun keyOf(property: KProperty<*>) = key ?: property.name
    }

    companion object {

        /**
         * @param context 提供[SharedPreferences.Editor]实例的[SpSaver].
         * @param block [SharedPreferences.Editor]实例.
         */
        @JvmStatic
        fun edit(context: AbsSpSaver, commit: Boolean = false, block: SharedPreferences.Editor.() -> Unit) {
            // The block runs before any commit or apply. With commit left at its default of false,
            // apply is chosen.
            context.editor.block()
            if (commit) {
                context.commit()
            } else {
                context.apply()
            }
        }

        @JvmSynthetic
        fun spOf(spSaver: AbsSpSaver): SharedPreferences = spSaver.sp
    }
}
