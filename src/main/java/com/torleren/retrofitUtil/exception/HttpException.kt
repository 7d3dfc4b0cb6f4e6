package com.torleren.retrofitUtil.exception

/**
 * An error that the app's API answered with; ApiHelper hands these on to the screens.
 */
open class HttpException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
