package com.torleren.retrofitUtil.exception

/** An answer that could not be read into its bean. */
class DataParseException(message: String?, cause: Throwable?) : RuntimeException(message, cause) {
    constructor(cause: Throwable) : this(cause.message, cause)
}
