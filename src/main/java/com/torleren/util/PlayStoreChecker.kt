package com.torleren.util

import android.content.Context

/**
 * The browse record: which items this user has already looked at, such as a speech whose clips
 * page keeps its "new" badge until it is first opened.
 */
class PlayStoreChecker(context: Context) {
    private val prefs = context.getSharedPreferences("browse_record", Context.MODE_PRIVATE)

    fun markSeen(key: String) {
        prefs.edit().putBoolean(key, true).apply()
    }

    fun isSeen(key: String): Boolean = prefs.getBoolean(key, false)
}
