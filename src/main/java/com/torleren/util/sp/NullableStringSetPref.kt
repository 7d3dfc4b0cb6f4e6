/*
 * Stores a String set through DefaultSpDelegate, using putStringSet and getStringSet with the
 * supplied defaultValue.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * 非空值委托
 */
class NullableStringSetPref(key: String? = null, defaultValue: Set<String>) :
    DefaultSpDelegate<Set<String>>(key, defaultValue)
    {
    override fun writeNonNullValue(editor: SharedPreferences.Editor, key: String, value: Set<String>) {
        editor.putStringSet(key, value)
    }

    /**
     * The elvis maps a null result to defaultValue, so callers always get a non-null set.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Set<String> =
        sp.getStringSet(key, defaultValue) ?: defaultValue
}
