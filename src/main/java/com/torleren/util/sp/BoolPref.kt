/*
 * Stores a Boolean property in SharedPreferences through NullableSpDelegate, writing with
 * putBoolean and reading with getBoolean.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Pref boolean 委托
 */
class BoolPref(key: String? = null) : NullableSpDelegate<Boolean>(key) {

    override fun writeToSp(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    /**
     * A key that was never written reads as false.
     */
    override fun readFromSp(sp: SharedPreferences, key: String): Boolean = sp.getBoolean(key, false)
}
