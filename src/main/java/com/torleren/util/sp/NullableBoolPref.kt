/*
 * Stores a Boolean through DefaultSpDelegate, writing with putBoolean and returning the supplied
 * defaultValue when the key is absent.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * 非空值委托
 */
class NullableBoolPref(key: String? = null, defaultValue: Boolean) :
    DefaultSpDelegate<Boolean>(key, defaultValue)
    {
    override fun writeNonNullValue(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    /**
     * The fallback is the constructor default, not false.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Boolean =
        sp.getBoolean(key, defaultValue)
}
