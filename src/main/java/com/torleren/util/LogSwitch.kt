package com.torleren.util

import android.app.Application
import android.content.Context
import java.io.File

/**
 * The log switches of the preferences screen: crash logs are kept in files (uploaded from the
 * start screen) while error-log reporting is on, and the running log (logcat) is recorded to a
 * file while running-log recording is on.
 */
object LogSwitch {

    private const val TAG = "KW_LogSwitch"

    @Volatile
    private var errorLogReport = false

    private var runningLog: Process? = null

    private fun crashDir(context: Context) = File(context.filesDir, "crashLogs")

    /** Keeps a crash log of every uncaught exception while error-log reporting is on. */
    @JvmStatic
    fun init(application: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (errorLogReport) {
                runCatching {
                    val dir = crashDir(application).apply { mkdirs() }
                    File(dir, "crash-${System.currentTimeMillis()}.log")
                        .writeText(DeviceInfoHolder.deviceInfo(application) + "\n\n" + e.stackTraceToString())
                }
            }
            previous?.uncaughtException(thread, e)
        }
    }

    @JvmStatic
    fun hasUnuploadedCrashLog(context: Context): Boolean = getCrashFilePaths(context).isNotEmpty()

    @JvmStatic
    fun getCrashFilePaths(context: Context): Array<String> =
        crashDir(context).listFiles()?.filter { it.isFile }?.map { it.path }?.toTypedArray() ?: emptyArray()

    @JvmStatic
    fun clearCrashLogs(context: Context) {
        crashDir(context).deleteRecursively()
    }

    @JvmStatic
    fun enableErrorLogReport(application: Application) {
        errorLogReport = true
    }

    @JvmStatic
    fun disableErrorLogReport(context: Context) {
        errorLogReport = false
        disableRunningLogRecord(context)
    }

    /** Records the app's logcat into the files directory until it is turned off. */
    @JvmStatic
    fun enableRunningLogRecord(application: Application) {
        if (runningLog != null) return
        val file = File(application.filesDir, "runningLog.txt")
        runningLog = runCatching {
            Runtime.getRuntime().exec(arrayOf("logcat", "-v", "time", "-f", file.path))
        }.onFailure { LogDispatcher.warn(TAG, "enableRunningLogRecord", it) }.getOrNull()
    }

    @JvmStatic
    fun disableRunningLogRecord(context: Context) {
        runningLog?.destroy()
        runningLog = null
    }

    /** Turns both switches off and deletes the kept logs. */
    @JvmStatic
    fun reset(context: Context) {
        disableErrorLogReport(context)
        clearCrashLogs(context)
        File(context.filesDir, "runningLog.txt").delete()
    }
}
