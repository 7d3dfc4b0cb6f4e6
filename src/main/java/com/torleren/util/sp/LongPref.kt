/*
 * Stores a Long property in SharedPreferences through NullableSpDelegate, using putLong and
 * getLong.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Pref Long 委托
 */
class LongPref(key: String? = null) : NullableSpDelegate<Long>(key) {


    override fun writeToSp(editor: SharedPreferences.Editor, key: String, value: Long) {
        editor.putLong(key, value)
    }

    /**
     * A key that was never written reads as 0L.
     */
    override fun readFromSp(sp: SharedPreferences, key: String): Long = sp.getLong(key, 0L)
}
