/*
 * Base for nullable delegates, where an absent key reads as null and writing null removes the key.
 * Subclasses only handle stored, non-null values.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

abstract class NullableSpDelegate<T>(key: String?) : AbsSpSaver.NamedSpDelegate<T?>(key) {

    override fun readValue(sp: SharedPreferences, key: String): T? {
        // An absent key reads as null, and readFromSp only runs when the key exists.
        return if (sp.contains(key)) readFromSp(sp, key)
        else null
    }

    abstract fun readFromSp(sp: SharedPreferences, key: String): T

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: T?) {
        if (value == null) {
            editor.remove(key)
        } else {
            writeToSp(editor, key, value)
        }
    }

    abstract fun writeToSp(editor: SharedPreferences.Editor, key: String, value: T)
}
