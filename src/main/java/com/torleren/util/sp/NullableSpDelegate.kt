package com.torleren.util.sp

import android.content.SharedPreferences

abstract class NullableSpDelegate<T>(key: String?) : AbsSpSaver.NamedSpDelegate<T?>(key) {

    override fun readValue(sp: SharedPreferences, key: String): T? {
        // An absent key reads as null, and readValue3 only runs when the key exists.
        return if (sp.contains(key)) readValue3(sp, key)
        else null
    }

    abstract fun readValue3(sp: SharedPreferences, key: String): T

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: T?) {
        // Writing null removes the key, which matches reading a missing key as null.
        if (value == null) {
            editor.remove(key)
        } else {
            writeValue3(editor, key, value)
        }
    }

    abstract fun writeValue3(editor: SharedPreferences.Editor, key: String, value: T)
}
