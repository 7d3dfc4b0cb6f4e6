package com.torleren.retrofitUtil.exception

/** Status 10012: the call needs a bound mobile number. */
class BindException(message: String?) : HttpException(message)
