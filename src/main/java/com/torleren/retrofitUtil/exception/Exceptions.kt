package com.torleren.retrofitUtil.exception

import com.torleren.bean.result.NetResult

/** A failed request: the base of the errors that the API answers with. */
open class HttpException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    RuntimeException(message, cause)

/** The API answered with a failed status; [result] is its whole answer. */
class ApiException(val result: NetResult<*>) : HttpException(result.message) {

    val code: Int get() = result.status

    /** Whether the user is shown the answer: only where it carries a message. */
    fun shouldShow(): Boolean = !message.isNullOrEmpty()
}

/** The request needs a signed-in user (status 10010). */
open class LoginException(message: String?) : HttpException(message)

/** Raised before a request that needs a signed-in user is made. */
class NotLoggedInException(message: String) : LoginException(message)

class LoginRequiredException(message: String) : LoginException(message)

/** The request needs a bound mobile number (status 10012). */
class BindException(message: String?) : HttpException(message)

/** An answer that could not be read. */
class DataParseException : HttpException {
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause.message, cause)
}
