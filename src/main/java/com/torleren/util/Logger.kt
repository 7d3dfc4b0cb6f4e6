/*
 * Declares five log levels, each with and without a throwable, so callers log through this
 * interface and the implementation decides where output goes.
 */
package com.torleren.util

interface Logger {
    fun d(tag: String, msg: String)
    fun e(tag: String, msg: String)
    fun i(tag: String, msg: String)
    fun v(tag: String, msg: String)
    fun w(tag: String, msg: String)
    fun d(tag: String, msg: String, throwable: Throwable?)
    fun e(tag: String, msg: String, throwable: Throwable?)
    fun i(tag: String, msg: String, throwable: Throwable?)
    fun v(tag: String, msg: String, throwable: Throwable?)
    fun w(tag: String, msg: String, throwable: Throwable?)
}
