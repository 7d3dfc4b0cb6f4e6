// Stand-in for a class of the iMobileTracker analytics SDK that the tree does not hold (the SDK is not served,
// and its collection server is not rebuilt): the SDK's diagnostics, written to the Android log only.
package cn.com.welvinor.android.imobiletracker.core

import android.util.Log

object DiagnosticLogger {
    private const val TAG = "IMT"

    @JvmStatic
    fun log(level: Int, key: String, value: String) {
        Log.v(TAG, "[$level] $key=$value")
    }

    @JvmStatic
    fun logError(error: Throwable) {
        Log.w(TAG, error)
    }

    @JvmStatic
    fun logSummary(step: String) {
        Log.v(TAG, "step $step")
    }

    @JvmStatic
    fun writeLog(enabled: Boolean, key: String, value: String) {
        if (enabled) {
            Log.v(TAG, "$key=$value")
        }
    }
}
