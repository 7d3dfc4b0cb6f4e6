package com.torleren.util

/**
 * The app's log entry point; every level is handed to [AndroidLogger].
 */
object LogDispatcher {
    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String?, msg: String, t: Throwable? = null) = AndroidLogger.v(tag.orEmpty(), msg, t)

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, msg: String, t: Throwable? = null) = AndroidLogger.d(tag.orEmpty(), msg, t)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String?, msg: String, t: Throwable? = null) = AndroidLogger.i(tag.orEmpty(), msg, t)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, msg: String, t: Throwable? = null) = AndroidLogger.w(tag.orEmpty(), msg, t)
}
