package com.torleren.util

/**
 * The app's one log entry point: every level hands tag, message and throwable on to [AndroidLogger].
 * A null tag or message is logged as an empty string.
 */
object LogDispatcher {

    private val logger: Logger = AndroidLogger

    @JvmStatic
    @JvmOverloads
    fun verbose(tag: String?, msg: String?, throwable: Throwable? = null) =
        logger.v(tag.orEmpty(), msg.orEmpty(), throwable)

    @JvmStatic
    @JvmOverloads
    fun debug(tag: String?, msg: String?, throwable: Throwable? = null) =
        logger.d(tag.orEmpty(), msg.orEmpty(), throwable)

    @JvmStatic
    @JvmOverloads
    fun info(tag: String?, msg: String?, throwable: Throwable? = null) =
        logger.i(tag.orEmpty(), msg.orEmpty(), throwable)

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String?, msg: String?, throwable: Throwable? = null) =
        logger.w(tag.orEmpty(), msg.orEmpty(), throwable)

    @JvmStatic
    @JvmOverloads
    fun error(tag: String?, msg: String?, throwable: Throwable? = null) =
        logger.e(tag.orEmpty(), msg.orEmpty(), throwable)
}
