/*
 * Stores a Float through DefaultSpDelegate, writing with putFloat and returning the supplied
 * defaultValue when the key is absent.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * 非空值委托
 */
class NullableFloatPref(key: String? = null, defaultValue: Float) :
    DefaultSpDelegate<Float>(key, defaultValue)
    {
    override fun writeNonNullValue(editor: SharedPreferences.Editor, key: String, value: Float) {
        editor.putFloat(key, value)
    }

    override fun readStoredValue(sp: SharedPreferences, key: String): Float =
        sp.getFloat(key, defaultValue)
}
