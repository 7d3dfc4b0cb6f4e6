package com.torleren.util.sp

import android.content.SharedPreferences

abstract class DefaultSpDelegate<T>(key: String?, val defaultValue: T) :
    AbsSpSaver.NamedSpDelegate<T>(key) {

    override fun readValue(sp: SharedPreferences, key: String): T {
        // A missing key yields defaultValue, so readStoredValue is only called for keys that are
        // already stored.
        return if (sp.contains(key)) readStoredValue(sp, key)
        else defaultValue
    }

    abstract fun readStoredValue(sp: SharedPreferences, key: String): T

    /**
     * 写入[key]-[value]到[editor]中.
     * @param editor 保存属性的[SharedPreferences.Editor].
     * @param key `key`值.
     * @param value `value`属性值.
     */
    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: T) {
        // Assigning null removes the key, so the next read returns defaultValue rather than null.
        if (value == null) {
            editor.remove(key)
        } else {
            writeNonNullValue(editor, key, value)
        }
    }

    abstract fun writeNonNullValue(editor: SharedPreferences.Editor, key: String, value: T)
}
