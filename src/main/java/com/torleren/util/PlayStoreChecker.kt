package com.torleren.util

import android.content.Context
import com.torleren.util.sp.PrefsStore

/**
 * The app's record of where it was installed from and of what was browsed, in its own preferences
 * file: a speech whose clips page keeps its "new" badge until it is first opened, say.
 */
class PlayStoreChecker(private val context: Context) : PrefsStore(context, "play_store_checker") {

    fun markSeen(key: String) {
        sp.edit().putBoolean(key, true).apply()
    }

    fun isSeen(key: String): Boolean = sp.getBoolean(key, false)

    /** Whether Google Play installed this app. */
    fun isInstalledFromPlayStore(): Boolean =
        context.packageManager.getInstallerPackageName(context.packageName) == "com.android.vending"
}
