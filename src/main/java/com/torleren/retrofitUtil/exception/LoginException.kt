package com.torleren.retrofitUtil.exception

/** Status 10010: the call needs a signed-in user. */
class LoginException(message: String?) : HttpException(message)
