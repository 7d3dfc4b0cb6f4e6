/*
 * Stores a String through DefaultSpDelegate, using putString and getString with the supplied
 * defaultValue.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * 非空值委托
 */
class NullableStringPref(key: String? = null, defaultValue: String) :
    DefaultSpDelegate<String>(key, defaultValue)
    {
    override fun writeNonNullValue(editor: SharedPreferences.Editor, key: String, value: String) {
        editor.putString(key, value)
    }

    /**
     * The elvis also maps a null result to defaultValue, so the result is never null.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): String =
        sp.getString(key, defaultValue) ?: defaultValue
}
