package com.torleren.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat

/**
 * A small store of one-time events in the "event" preferences: whether the user has agreed to the
 * policy, when a periodic prompt last showed, which version last showed the guide.
 */
object PolicyChecker {

    private const val PREFS = "event"
    private const val GUIDE_VERSION = "guideShownVersion"

    private fun prefs(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Records that [event] happened, e.g. that the user agreed to the policy. */
    @JvmStatic
    fun trackEvent(context: Context, event: String) {
        prefs(context).edit().putBoolean(event, true).apply()
    }

    /** True while [event] is still to be declared: it has not been tracked yet. */
    @JvmStatic
    fun isPolicyDeclared(context: Context, event: String): Boolean = !prefs(context).getBoolean(event, false)

    @JvmStatic
    fun getBoolean(context: Context, event: String): Boolean = isPolicyDeclared(context, event)

    /**
     * True when [intervalMs] has passed since the last time this returned true for [key] (or it
     * never did); the time is then recorded, so the answer stays false for the next interval.
     */
    @JvmStatic
    fun isIntervalExpired(context: Context, key: String, intervalMs: Long): Boolean {
        val prefs = prefs(context)
        val now = System.currentTimeMillis()
        val last = prefs.getLong(key, Long.MIN_VALUE)
        if (last != Long.MIN_VALUE && now - last in 0 until intervalMs) return false
        prefs.edit().putLong(key, now).apply()
        return true
    }

    /** The version code of the app that last showed the guide, 0 if none did. */
    @JvmStatic
    fun getGuideShownVersion(context: Context): Int = prefs(context).getInt(GUIDE_VERSION, 0)

    @JvmStatic
    fun markGuideShown(context: Context) {
        val version = try {
            PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0)).toInt()
        } catch (e: PackageManager.NameNotFoundException) {
            0
        }
        prefs(context).edit().putInt(GUIDE_VERSION, version).apply()
    }

    @JvmStatic
    fun save(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    @JvmStatic
    fun contains(context: Context, key: String): Boolean = prefs(context).contains(key)

    @JvmStatic
    fun remove(context: Context, key: String) {
        prefs(context).edit().remove(key).apply()
    }

    /** Forgets every event. */
    @JvmStatic
    fun reset(context: Context) {
        prefs(context).edit().clear().apply()
    }
}
