/*
 * Stores an Int through DefaultSpDelegate, writing with putInt and returning the supplied
 * defaultValue when the key is absent.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * 非空值委托
 */
class NullableIntPref(key: String? = null, defaultValue: Int) :
    DefaultSpDelegate<Int>(key, defaultValue)
    {
    override fun writeNonNullValue(editor: SharedPreferences.Editor, key: String, value: Int) {
        editor.putInt(key, value)
    }

    override fun readStoredValue(sp: SharedPreferences, key: String): Int =
        sp.getInt(key, defaultValue)
}
