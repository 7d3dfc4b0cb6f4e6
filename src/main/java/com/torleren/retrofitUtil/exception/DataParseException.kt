package com.torleren.retrofitUtil.exception

import java.io.IOException

/** An answer that could not be read into its bean. */
class DataParseException(message: String?, cause: Throwable?) : IOException(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
