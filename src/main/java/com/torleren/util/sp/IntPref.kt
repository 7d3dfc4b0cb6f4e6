/*
 * Stores an Int property in SharedPreferences through NullableSpDelegate, using putInt and getInt.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Pref Int 委托
 */
class IntPref(key: String? = null) : NullableSpDelegate<Int>(key) {


    override fun writeToSp(editor: SharedPreferences.Editor, key: String, value: Int) {
        editor.putInt(key, value)
    }

    /**
     * A key that was never written reads as 0.
     */
    override fun readFromSp(sp: SharedPreferences, key: String): Int = sp.getInt(key, 0)
}
