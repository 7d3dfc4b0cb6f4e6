package com.torleren.util

/**
 * The app's log entry point: every level hands the message on to [AndroidLogger].
 */
object LogDispatcher {
    private val logger: Logger = AndroidLogger

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, msg: String?, t: Throwable? = null) = logger.d(tag.toString(), msg.toString(), t)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String?, msg: String?, t: Throwable? = null) = logger.i(tag.toString(), msg.toString(), t)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, msg: String?, t: Throwable? = null) = logger.w(tag.toString(), msg.toString(), t)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: String?, t: Throwable? = null) = logger.e(tag.toString(), msg.toString(), t)

    @JvmStatic
    @JvmOverloads
    fun loge(tag: String?, msg: String?, t: Throwable? = null) = logger.e(tag.toString(), msg.toString(), t)
}
