package com.torleren.retrofitUtil.exception

/** Thrown before a call that needs a signed-in user is made without one. */
class NotLoggedInException(message: String) : HttpException(message)
