package com.torleren.module

import android.content.Context
import com.google.gson.Gson
import com.torleren.bean.launcher.ChangeLog

/**
 * The update notice that the launcher config announced, and whether the user closed it.
 */
class ChangelogStore(context: Context) {
    private val sp = context.getSharedPreferences("changelog", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun load(): ChangeLog? = sp.getString(KEY_CHANGELOG, null)?.let { gson.fromJson(it, ChangeLog::class.java) }

    /** Keeps the notice of the latest launcher config; null removes it. */
    fun save(changeLog: ChangeLog?) {
        sp.edit().putString(KEY_CHANGELOG, changeLog?.let { gson.toJson(it) }).apply()
    }

    /**
     * A stored notice shows until its version is closed; a forced one, or one that asks to be
     * shown several times, shows on every start.
     */
    fun shouldShowUpdateNotice(): Boolean {
        val changeLog = load() ?: return false
        return changeLog.is_force == ChangeLog.IS_FORCE ||
            changeLog.popup_type == ChangeLog.POPUP_TYPE_MULTI_TIMES ||
            sp.getString(KEY_CLOSED_VERSION, null) != changeLog.version
    }

    fun markClosed(updateInfo: ChangeLog) {
        sp.edit().putString(KEY_CLOSED_VERSION, updateInfo.version).apply()
    }

    private companion object {
        const val KEY_CHANGELOG = "changelog"
        const val KEY_CLOSED_VERSION = "closedVersion"
    }
}
