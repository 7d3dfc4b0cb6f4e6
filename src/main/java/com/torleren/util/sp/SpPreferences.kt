package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Preferences read and written through the delegates of this package; writes gather in one
 * editor until apply or commit.
 */
open class SpPreferences(final override val sp: SharedPreferences) : AbsSpSaver() {
    final override val editor: SharedPreferences.Editor by lazy { sp.edit() }

    override fun getSpAll(): Map<String, *> = sp.all

    override fun commit(): Boolean = editor.commit()

    override fun apply() = editor.apply()

    override fun clear() {
        editor.clear()
    }
}
