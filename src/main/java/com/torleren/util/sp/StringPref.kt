/*
 * Stores a String property in SharedPreferences through NullableSpDelegate, using putString and
 * getString.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Pref String 委托
 */
class StringPref(key: String? = null) : NullableSpDelegate<String>(key) {


    override fun writeToSp(editor: SharedPreferences.Editor, key: String, value: String) {
        editor.putString(key, value)
    }

    /**
     * A key that was never written reads as an empty string.
     */
    override fun readFromSp(sp: SharedPreferences, key: String): String =
        sp.getString(key, "")!!
}
