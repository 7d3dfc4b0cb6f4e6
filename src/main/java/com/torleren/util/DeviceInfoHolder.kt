package com.torleren.util

import android.app.Application
import android.content.Context

/**
 * The device and build description that crash logs and the debug page show; the Application sets
 * how it is written.
 */
object DeviceInfoHolder {

    private var infoProvider: (Context) -> String = { "" }

    @JvmStatic
    fun setInfoProvider(provider: (Context) -> String) {
        infoProvider = provider
    }

    @JvmStatic
    fun deviceInfo(context: Context): String = infoProvider(context)

    @JvmStatic
    fun createErrorLogReporter(application: Application) = ErrorLogReporter(application)

    @JvmStatic
    fun disableRunningLog(context: Context) = LogSwitch.disableRunningLogRecord(context)

    /** Starts keeping crash logs of this process. */
    class ErrorLogReporter(private val application: Application) {
        fun start() = LogSwitch.enableErrorLogReport(application)
    }
}
