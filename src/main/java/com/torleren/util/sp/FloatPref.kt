/*
 * Stores a Float property in SharedPreferences through NullableSpDelegate, using putFloat and
 * getFloat.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Pref float 委托
 */
class FloatPref(key: String? = null) : NullableSpDelegate<Float>(key) {

    override fun writeToSp(editor: SharedPreferences.Editor, key: String, value: Float) {
        editor.putFloat(key, value)
    }

    /**
     * A key that was never written reads as 0.
     */
    override fun readFromSp(sp: SharedPreferences, key: String): Float = sp.getFloat(key, 0F)
}
