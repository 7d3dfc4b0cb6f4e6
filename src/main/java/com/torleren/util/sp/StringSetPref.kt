/*
 * Stores a String set through NullableSpDelegate, using putStringSet and getStringSet.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Pref StringSet 委托
 */
class StringSetPref(key: String? = null) : NullableSpDelegate<Set<String>>(key) {


    override fun writeToSp(editor: SharedPreferences.Editor, key: String, value: Set<String>) {
        editor.putStringSet(key, value)
    }

    /**
     * A key that was never written reads as an empty set.
     */
    override fun readFromSp(sp: SharedPreferences, key: String): Set<String> =
        sp.getStringSet(key, emptySet())!!
}
