/*
 * Stores a Long through DefaultSpDelegate, writing with putLong and returning the supplied
 * defaultValue when the key is absent.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * 非空值委托
 */
class NullableLongPref(key: String? = null, defaultValue: Long) :
    DefaultSpDelegate<Long>(key, defaultValue)
    {
    override fun writeNonNullValue(editor: SharedPreferences.Editor, key: String, value: Long) {
        editor.putLong(key, value)
    }

    override fun readStoredValue(sp: SharedPreferences, key: String): Long =
        sp.getLong(key, defaultValue)
}
